/*
 * Empty base type that response beans, such as the version-check response, extend.
 */
package com.belraria.hb.sms.bean.resp;

public class BaseResp {
}

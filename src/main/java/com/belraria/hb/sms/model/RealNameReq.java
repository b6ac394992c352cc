/*
 * Identity-verification request body with three public string fields, all set directly.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

public class RealNameReq {

    @Expose
    public String realName;//真实姓名
    @Expose
    public String cardType;//证件类型
    @Expose
    public String cardNo;//证件号码

}

/*
 * Base for request beans; each subclass supplies its own transaction code.
 */
package com.belraria.hb.sms.bean.req;

public abstract class BaseReq {
	
	public abstract String getTranscode();

}

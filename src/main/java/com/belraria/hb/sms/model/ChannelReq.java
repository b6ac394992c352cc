/*
 * Adds no fields or methods to LazyReqBody.
 */
package com.belraria.hb.sms.model;

public class ChannelReq extends LazyReqBody {
}

package com.belraria.hb.sms.model;

/**
 * 查询个人账户下可用红包的请求
 */
public class QueryCouponCountReq extends LazyReqBody {
}

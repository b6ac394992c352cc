package com.belraria.hb.sms.model;

/**
 * 查询银行卡的请求
 */
public class QueryBankCardReq extends LazyReqBody {
}

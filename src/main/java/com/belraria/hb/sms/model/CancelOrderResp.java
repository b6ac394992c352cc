package com.belraria.hb.sms.model;

/**
 * 取消订单返回
 */
public class CancelOrderResp {
}

package com.belraria.hb.sms.network;

/**
 * The answer of the Rx calls: code (see Code), msg and data.
 */
public class BaseResponse<T> {

    private int code;

    private String msg;

    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

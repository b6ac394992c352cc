/*
 * Request parameters for the funds-record query. The single type field selects which kind of
 * record to fetch.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 资金记录的请求参数
 */
public class QueryCashLogParams extends LazyReqBody {
    public final static String all = "";
    public final static String bet = "bet";
    public final static String deposit = "deposit";
    public final static String prize = "prize";
    public final static String withdraw = "withdraw";
    /**
     * SOURCE retention and no members: the annotation is dropped at compile time and does not
     * limit what setType accepts.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface type{
    }

    @Expose
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

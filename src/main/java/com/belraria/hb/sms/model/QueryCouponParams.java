/*
 * Request parameters for listing coupons, filtered by a status code and a unionId.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QueryCouponParams extends LazyReqBody {
    public final static String STATUS_0 = "0";//未使用
    public final static String STATUS_1 = "1";//已使用
    public final static String STATUS_2 = "2";//已过期

    /**
     * Kept only in source and has no members, so any string can still be passed to setStatus, not
     * just STATUS_0 to STATUS_2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface status {
    }

    @Expose
    private String status;
    /**
     * Sent alongside status; this class does not validate it.
     */
    @Expose
    private String unionId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}

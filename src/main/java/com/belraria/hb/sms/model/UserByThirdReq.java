/*
 * Wraps a single openId for a request, mapped by Gson through @Expose.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

public class UserByThirdReq {
    @Expose
    private String openId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}

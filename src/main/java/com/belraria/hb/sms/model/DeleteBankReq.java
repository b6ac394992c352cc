/*
 * Request holding a single bankcardId string, the only field marked @Expose.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

public class DeleteBankReq {


    @Expose
    String bankcardId;

    public String getBankcardId() {
        return bankcardId;
    }

    public void setBankcardId(String bankcardId) {
        this.bankcardId = bankcardId;
    }
}

/*
 * Carries one exposed string field, chargeParam, with a plain getter and setter.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

public class ChargeRspData {
    @Expose
    private String chargeParam;

    public String getChargeParam() {
        return chargeParam;
    }

    public void setChargeParam(String chargeParam) {
        this.chargeParam = chargeParam;
    }
}

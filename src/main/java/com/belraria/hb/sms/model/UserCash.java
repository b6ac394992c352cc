/*
 * Carries one cash amount as a double from JSON, which is 0 when the key is absent.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

public class UserCash {

    @Expose
    private double cash;

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }
}

/*
 * Wraps the bank card list, which starts as an empty list.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class BankInfoList {

    @Expose
    public List<BankInfo> list = new ArrayList<>();

}

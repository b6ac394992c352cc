/*
 * Describes one bank card entry, with a flag telling whether a branch name is required.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

public class BankInfo {
    @Expose
    public String bankCode;

    @Expose
    public String bankName;

    @Expose
    public String bankCardNo;

    @Expose
    public String branchName;

    @Expose
    public String branchTag;


    @Expose
    public String password;

    @Expose
    public String province;

    @Expose
    public String city;

    /**
     * True only for the exact string "1"; null or any other value means no branch.
     */
    public boolean isNeedBranch() {
        return branchTag != null && branchTag.equals("1");
    }


    /**
     * Anything that prints the object shows the bank name.
     */
    @Override
    public String toString() {
        return bankName;
    }
}

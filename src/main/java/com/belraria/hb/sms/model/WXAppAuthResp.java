/*
 * Holds an app authorization result mapped by Gson through @Expose: an openId, a head image and
 * isRegister. isRegister is an int flag rather than a boolean, and it reads 0 when absent.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

public class WXAppAuthResp {
    @Expose
    private String openId;
    @Expose
    private int isRegister;
    @Expose
    private String headImg; // 微信用户头像

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}

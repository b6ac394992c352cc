/*
 * Holds the account's profile, session and bank details, filled from JSON through Gson's @Expose
 * mapping and also writable with Java serialization. The two flags, isRealName and isBindBank, are
 * worked out on each call from the stored strings rather than kept as fields. hxNickName and
 * showCoupon lack @Expose, so under Expose-only Gson they are neither read from nor written to
 * JSON and get values only through their setters. Java serialization still carries them, because
 * no field is transient.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;
import com.belraria.palmutils.StringUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the shape of the class. Adding,
 * removing or retyping members changes it, and data serialized under the earlier shape then fails
 * to deserialize.
 */
public class User implements Serializable {
    @Expose
    private String mobile;
    @Expose
    private String sessionId;
    @Expose
    private String userId;
    @Expose
    private String stationId;
    @Expose
    private int status;
    @Expose
    private String realName;
    @Expose
    private String cardNo;
    @Expose
    private String bankName;
    @Expose
    private String bankCardNo;
    /**
     * userMoney and cash hold amounts as strings, while UserCash keeps cash as a double; no
     * conversion between them happens here.
     */
    @Expose
    private String userMoney;
    @Expose
    private String nickName;
    @Expose
    private String imageUrl;
    @Expose
    private String groupId;
    /**
     * imageCount is a plain int not tied to imageUrl or any other image field, and it reads 0 when
     * absent.
     */
    @Expose
    private int imageCount;
    @Expose
    private String bankcardId;
    @Expose
    private String bankIcon;
    @Expose
    private String userImageUrl;
    @Expose
    private String wxtxURL;
    @Expose
    private String headImg;
    @Expose
    private String cash;
    @Expose
    private String spType;
    private String hxNickName;
    private String showCoupon;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getShowCoupon() {
        return showCoupon;
    }

    public void setShowCoupon(String showCoupon) {
        this.showCoupon = showCoupon;
    }

    /**
     * Reads realName through getRealName on each call, so setting realName changes the answer at
     * once. The result depends on how StringUtils.isEmpty treats the value.
     */
    public boolean isRealName() {
        return !StringUtils.isEmpty(getRealName());
    }

    /**
     * Looks only at bankCardNo, so bankName, bankcardId and bankIcon do not affect it. A user with
     * a bankcardId but no bankCardNo gets an answer based on bankCardNo alone.
     */
    public boolean isBindBank() {
        return !StringUtils.isEmpty(getBankCardNo());
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getImageCount() {
        return imageCount;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getBankcardId() {
        return bankcardId;
    }

    public void setBankcardId(String bankcardId) {
        this.bankcardId = bankcardId;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public String getWxtxURL() {
        return wxtxURL;
    }

    public void setWxtxURL(String wxtxURL) {
        this.wxtxURL = wxtxURL;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getSpType() {
        return spType;
    }

    public void setSpType(String spType) {
        this.spType = spType;
    }

    public String getHxNickName() {
        return hxNickName;
    }

    public void setHxNickName(String hxNickName) {
        this.hxNickName = hxNickName;
    }

    /**
     * Writes out every field, including sessionId, mobile, cardNo and bankCardNo, so the resulting
     * string carries those values wherever it is printed or logged.
     */
    @Override
    public String toString() {
        return "User{" +
                "mobile='" + mobile + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", userId='" + userId + '\'' +
                ", stationId='" + stationId + '\'' +
                ", status=" + status +
                ", realName='" + realName + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", bankName='" + bankName + '\'' +
                ", bankCardNo='" + bankCardNo + '\'' +
                ", userMoney='" + userMoney + '\'' +
                ", nickName='" + nickName + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", groupId='" + groupId + '\'' +
                ", imageCount=" + imageCount +
                ", bankcardId='" + bankcardId + '\'' +
                ", bankIcon='" + bankIcon + '\'' +
                ", userImageUrl='" + userImageUrl + '\'' +
                ", wxtxURL='" + wxtxURL + '\'' +
                ", headImg='" + headImg + '\'' +
                ", cash='" + cash + '\'' +
                ", spType='" + spType + '\'' +
                ", hxNickName='" + hxNickName + '\'' +
                ", showCoupon='" + showCoupon + '\'' +
                '}';
    }
}

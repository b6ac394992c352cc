/*
 * One coupon as returned by the server, with face value, spend threshold, status, validity times,
 * applicable game, and two string flags for selection on the current order. It is Parcelable, so
 * it can be handed between Android components. writeToParcel and the protected constructor must
 * list the fields in the same order and with the same types. No no-argument constructor is
 * declared, and CREATOR rebuilds instances from a Parcel.
 */
package com.belraria.hb.sms.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class QueryCouponResp implements Parcelable {

    /**
     * The first seven fields have no access modifier, so other classes in this package can read
     * and write them without going through the getters.
     */
    @Expose
    String couponId;//优惠券ID
    @Expose
    double money;//优惠券面额
    @Expose
    double fullReduce;//满减值
    @Expose
    int status;//优惠券状态，0未使用 1已使用 2已过期
    /**
     * startTime and expiredTime are raw long values. This class does no time conversion or expiry
     * check.
     */
    @Expose
    long startTime;//优惠券生效时间
    @Expose
    long expiredTime;//优惠券到期时间
    @Expose
    String gameCondition;//优惠券适用彩种  0为全部彩种

    @Expose
    private String isChecked;//当前订单是否被选中
    /**
     * The initializer runs only when an instance is built through a constructor, and the Parcel
     * constructor then overwrites the value with whatever was written.
     */
    @Expose
    private String isCheckEnable = "";//当前订单是否可选中,Y代表可以使用，N代表不可以使用

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getGameCondition() {
        return gameCondition;
    }

    public void setGameCondition(String gameCondition) {
        this.gameCondition = gameCondition;
    }

    public double getFullReduce() {
        return fullReduce;
    }

    public void setFullReduce(double fullReduce) {
        this.fullReduce = fullReduce;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public String getIsCheckEnable() {
        return isCheckEnable;
    }

    public void setIsCheckEnable(String isCheckEnable) {
        this.isCheckEnable = isCheckEnable;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is String, double, double, int, long, long, String, String, String. The
        // constructor below reads in this same order, so both must change together.
        dest.writeString(this.couponId);
        dest.writeDouble(this.money);
        dest.writeDouble(this.fullReduce);
        dest.writeInt(this.status);
        dest.writeLong(this.startTime);
        dest.writeLong(this.expiredTime);
        dest.writeString(this.gameCondition);
        dest.writeString(this.isChecked);
        dest.writeString(this.isCheckEnable);
    }

    /**
     * The only constructor, and it reads back in writeToParcel's order. A mismatch would shift
     * every later field.
     */
    protected QueryCouponResp(Parcel in) {
        this.couponId = in.readString();
        this.money = in.readDouble();
        this.fullReduce = in.readDouble();
        this.status = in.readInt();
        this.startTime = in.readLong();
        this.expiredTime = in.readLong();
        this.gameCondition = in.readString();
        this.isChecked = in.readString();
        this.isCheckEnable = in.readString();
    }

    /**
     * Android looks for this public static final CREATOR field when unparcelling the type.
     */
    public static final Creator<QueryCouponResp> CREATOR = new Creator<QueryCouponResp>() {
        @Override
        public QueryCouponResp createFromParcel(Parcel source) {
            return new QueryCouponResp(source);
        }

        @Override
        public QueryCouponResp[] newArray(int size) {
            return new QueryCouponResp[size];
        }
    };
}

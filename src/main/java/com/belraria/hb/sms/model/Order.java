/*
 * Summary of one lottery order whose fields are marked with Gson's @Expose, and which Android can
 * pass between components as a Parcelable. writeToParcel and the Parcel constructor must stay in
 * step, because a Parcel has no field names and is read back purely by position and type. The two
 * object fields that may be null, gameId and createTime, are written with -1 in place of null.
 * CREATOR is how the framework rebuilds an Order, and it does so through the protected
 * constructor.
 */
package com.belraria.hb.sms.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.belraria.hb.sms.util.AppCode;

import java.util.Date;

public class Order implements Parcelable {
    public static final String TAG = Order.class.getName();

    @Expose
    private String orderId;//订单ID
    @Expose
    private AppCode.gameId gameId;//游戏编号（彩种）
    @Expose
    private long issueNo;//订单期号
    @Expose
    private Date createTime;//订单时间，根据游戏类型进行显示，如是双色球则显示第***期，低频彩则显示如 10-31 周五这种形式
    @Expose
    private int orderType;
    @Expose
    private int orderStatus;
    @Expose
    private String orderTypeShow;
    @Expose
    private String orderStatusShow;
    @Expose
    private int prizeStatus;
    @Expose
    private double prizeMoney;
    @Expose
    private double orderMoney;//订单金额，根据游戏类型显示币种种类，如双色球元，金牛2个币等


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public AppCode.gameId getGameId() {
        return gameId;
    }

    public void setGameId(AppCode.gameId gameId) {
        this.gameId = gameId;
    }

    public long getIssueNo() {
        return issueNo;
    }

    public void setIssueNo(long issueNo) {
        this.issueNo = issueNo;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderTypeShow() {
        return orderTypeShow;
    }

    public void setOrderTypeShow(String orderTypeShow) {
        this.orderTypeShow = orderTypeShow;
    }

    public String getOrderStatusShow() {
        return orderStatusShow;
    }

    public void setOrderStatusShow(String orderStatusShow) {
        this.orderStatusShow = orderStatusShow;
    }

    public int getPrizeStatus() {
        return prizeStatus;
    }

    public void setPrizeStatus(int prizeStatus) {
        this.prizeStatus = prizeStatus;
    }

    public double getPrizeMoney() {
        return prizeMoney;
    }

    public void setPrizeMoney(double prizeMoney) {
        this.prizeMoney = prizeMoney;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        // The enum is stored as its ordinal, and the reader indexes AppCode.gameId.values() with
        // it. Both sides must therefore see the same constant order, because an inserted or
        // reordered constant would map the number to a different game.
        dest.writeInt(this.gameId == null ? -1 : this.gameId.ordinal());
        dest.writeLong(this.issueNo);
        // The Date is flattened to its millisecond time value, and -1 marks null.
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeInt(this.orderType);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.orderTypeShow);
        dest.writeString(this.orderStatusShow);
        dest.writeInt(this.prizeStatus);
        dest.writeDouble(this.prizeMoney);
        dest.writeDouble(this.orderMoney);
    }

    /**
     * Public no-argument constructor, so code can create an empty order and fill it through the
     * setters.
     */
    public Order() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: String, int, long, long, int,
     * int, String, String, int, double, double. A new field must be added at the same position in
     * both methods, or every later field is read from the wrong bytes.
     */
    protected Order(Parcel in) {
        this.orderId = in.readString();
        int tmpGameId = in.readInt();
        // A stored -1 becomes null. Any other value is used as an index into values(); for
        // example, 2 yields the third declared constant.
        this.gameId = tmpGameId == -1 ? null : AppCode.gameId.values()[tmpGameId];
        this.issueNo = in.readLong();
        long tmpCreateTime = in.readLong();
        // The -1 sentinel written for a null createTime is turned back into null here. Any other
        // value rebuilds a Date from its millisecond time.
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.orderType = in.readInt();
        this.orderStatus = in.readInt();
        this.orderTypeShow = in.readString();
        this.orderStatusShow = in.readString();
        this.prizeStatus = in.readInt();
        this.prizeMoney = in.readDouble();
        this.orderMoney = in.readDouble();
    }

    /**
     * Android looks up a public static final field named CREATOR to unparcel this type. Renaming
     * it or making it non-static breaks that lookup.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}

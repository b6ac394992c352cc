/*
 * Full view of a single order: header data, the individual tickets placed, draw numbers and times,
 * and SMS fields, all marked with Gson's @Expose. Unlike Order, this class is not Parcelable, so
 * it cannot be put into a Parcel as it stands. The tickets list uses the non-static inner Ticket
 * class. No method computes or checks anything; every value is whatever the caller or the
 * deserializer put there.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;
import com.belraria.hb.sms.util.AppCode;

import java.util.Date;
import java.util.List;

/**
 * 订单详情的数据结构
 */
public class OrderDetail{

    @Expose
    private String orderId;//订单ID
    @Expose
    private String perIssueId;//期号ID
    @Expose
    private AppCode.gameId gameId;//游戏编号（彩种）
    @Expose
    private long issueNo;//订单期号
    @Expose
    private Date createTime;//订单时间，根据游戏类型进行显示，如是双色球则显示第***期，低频彩则显示如 10-31 周五这种形式
    /**
     * These are OrderDetail.Ticket items, not com.belraria.hb.sms.model.Ticket. The list stays null
     * when the JSON has no tickets key.
     */
    @Expose
    private List<Ticket> tickets;//具体订单内容
    @Expose
    private int orderType;
    @Expose
    private int orderStatus;
    @Expose
    private String orderStatusShow;
    /**
     * Plain int status code. Unlike Order, this class carries no orderTypeShow text;
     * orderStatusShow is its only display string for the order.
     */
    @Expose
    private int prizeStatus;
    @Expose
    private double prizeMoney;
    /**
     * Holds the order amount where Order uses orderMoney; the two classes use different field
     * names for it.
     */
    @Expose
    private double totalMoney;//根据游戏类型显示币种种类，如双色球元，金牛2个币等
    @Expose
    private String rebetBalls; //中奖号码
    @Expose
    private Date saleEndTime;//停止销售时间
    @Expose
    private Date prizeTime;//开奖时间
    /**
     * A stored count that stands apart from tickets. Nothing here derives it from tickets.size()
     * or keeps the two in step.
     */
    @Expose
    private int ticketNum;


    /**
     * smsContent and smsCode are only stored and returned; no method here builds or checks them.
     */
    @Expose
    private String smsContent;
    @Expose
    private String smsCode;


    public String getPrizeBalls() {
        return prizeBalls;
    }

    public void setPrizeBalls(String prizeBalls) {
        this.prizeBalls = prizeBalls;
    }

    /**
     * Declared below its accessors. Its position has no effect, because Gson matches fields to
     * JSON keys by name.
     */
    @Expose
    private String prizeBalls;//中奖号码

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing instance, as in
     * detail.new Ticket(). Several values appear twice, as a code and as a matching *Show display
     * string (playType and playTypeShow, ticketStatus and ticketStatusShow, prizeStatus and
     * prizeStatusShow, ticketBalls and ballsShow). Nothing in the class derives one from the
     * other, so each pair must be set together.
     */
    public class Ticket {

        /**
         * provinceTicketId and ticketId are two independent identifiers, each set and read on its
         * own.
         */
        @Expose
        private String provinceTicketId;
        @Expose
        private String ticketId;
        @Expose
        private String ticketBalls;
        @Expose
        private String playType;
        @Expose
        private int multiple;
        @Expose
        private int stakeNum;
        @Expose
        private int ticketStatus;
        /**
         * Ticket-level money and prizeMoney are ints, so they hold whole numbers only. The
         * order-level prizeMoney and totalMoney are doubles.
         */
        @Expose
        private int money;
        @Expose
        private int prizeMoney;
        @Expose
        private int prizeStatus;
        @Expose
        private String ballsShow;
        @Expose
        private String ticketStatusShow;
        @Expose
        private String prizeStatusShow;
        @Expose
        private String playTypeShow;
        public String getProvinceTicketId () {
            return provinceTicketId;
        }

        public void setProvinceTicketId (String provinceTicketId) {
            this.provinceTicketId = provinceTicketId;
        }

        public String getTicketId() {
            return ticketId;
        }

        public void setTicketId(String ticketId) {
            this.ticketId = ticketId;
        }

        public String getTicketBalls() {
            return ticketBalls;
        }

        public void setTicketBalls(String ticketBalls) {
            this.ticketBalls = ticketBalls;
        }

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public int getMultiple() {
            return multiple;
        }

        public void setMultiple(int multiple) {
            this.multiple = multiple;
        }

        public int getStakeNum() {
            return stakeNum;
        }

        public void setStakeNum(int stakeNum) {
            this.stakeNum = stakeNum;
        }

        public int getTicketStatus() {
            return ticketStatus;
        }

        public void setTicketStatus(int ticketStatus) {
            this.ticketStatus = ticketStatus;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getPrizeMoney() {
            return prizeMoney;
        }

        public void setPrizeMoney(int prizeMoney) {
            this.prizeMoney = prizeMoney;
        }

        public int getPrizeStatus() {
            return prizeStatus;
        }

        public void setPrizeStatus(int prizeStatus) {
            this.prizeStatus = prizeStatus;
        }

        public String getTicketStatusShow() {
            return ticketStatusShow;
        }

        public void setTicketStatusShow(String ticketStatusShow) {
            this.ticketStatusShow = ticketStatusShow;
        }

        public String getPrizeStatusShow() {
            return prizeStatusShow;
        }

        public void setPrizeStatusShow(String prizeStatusShow) {
            this.prizeStatusShow = prizeStatusShow;
        }

        public String getPlayTypeShow() {
            return playTypeShow;
        }

        public void setPlayTypeShow(String playTypeShow) {
            this.playTypeShow = playTypeShow;
        }

        public String getBallsShow() {
            return ballsShow;
        }

        public void setBallsShow(String ballsShow) {
            this.ballsShow = ballsShow;
        }

    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPerIssueId() {
        return perIssueId;
    }

    public void setPerIssueId(String perIssueId) {
        this.perIssueId = perIssueId;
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

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getRebetBalls() {
        return rebetBalls;
    }

    public void setRebetBalls(String rebetBalls) {
        this.rebetBalls = rebetBalls;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes it changes this
     * OrderDetail.
     */
    public List<Ticket> getTickets() {
        return tickets;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public Date getSaleEndTime() {
        return saleEndTime;
    }

    public void setSaleEndTime(Date saleEndTime) {
        this.saleEndTime = saleEndTime;
    }

    public Date getPrizeTime() {
        return prizeTime;
    }

    public void setPrizeTime(Date prizeTime) {
        this.prizeTime = prizeTime;
    }
}

/*
 * Holds one record with its own list of Ticket entries, meant to be filled from and written to
 * JSON by Gson. Every field carries @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation maps all of them and nothing else. The class has no logic
 * of its own: each getter returns its field as stored and each setter overwrites it, so nothing
 * checks that the counts, money amounts or ticket list agree with one another. A Ticket is a
 * non-static inner class, so each instance belongs to an enclosing UnionDetail.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class UnionDetail {

    /**
     * Keys missing from the JSON leave fields at their Java defaults: null for the String and List
     * fields, and 0 for the int, long and double fields. A 0 therefore cannot be told apart from
     * an absent key.
     */
    @Expose
    private String unionId;
    @Expose
    private String gameId;
    @Expose
    private String orderId;
    @Expose
    private String issueNo;
    @Expose
    private String unionTitle;
    @Expose
    private String unionDesc;
    /**
     * piece, guarantyPiece, selfPiece and joinPiece are separate counts. No code here keeps their
     * sum within piece, or joinPiece within piece.
     */
    @Expose
    private int piece;
    @Expose
    private int guarantyPiece;
    @Expose
    private int selfPiece;
    /**
     * totalMoney and pieceMoney are stored separately rather than derived, so totalMoney is not
     * recomputed as pieceMoney times piece when either is set. For example, changing piece from 10
     * to 20 leaves both amounts as they were.
     */
    @Expose
    private double totalMoney;
    @Expose
    private double pieceMoney;
    @Expose
    private int joinPiece;
    /**
     * status and statusDesc are set independently, so changing the code does not update the text
     * stored beside it.
     */
    @Expose
    private int status;
    @Expose
    private String statusDesc;
    @Expose
    private String createUserId;
    @Expose
    private String nickName;
    @Expose
    private double prizeMoney;
    @Expose
    private int prizeType;
    @Expose
    private int prizeStatus;
    @Expose
    private String prizeBalls;
    @Expose
    private int totalJoinCount;
    /**
     * The getter hands back this same List object and the setter stores the caller's list without
     * copying. Changes made through either reference therefore show up in this object. The field
     * is null when the JSON has no tickets key.
     */
    @Expose
    private List<Ticket> tickets;

    @Expose
    private int joinStatus;
    @Expose
    private int secretLevel;
    /**
     * currentJoinPiece and currentPrizeMoney sit beside joinPiece and prizeMoney with no code
     * linking them, so each pair is read and written on its own.
     */
    @Expose
    private int currentJoinPiece;
    @Expose
    private double currentPrizeMoney;
    @Expose
    private long prizeTime;
    @Expose
    private long createTime;

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public int getSecretLevel() {
        return secretLevel;
    }

    public void setSecretLevel(int secretLevel) {
        this.secretLevel = secretLevel;
    }

    public int getCurrentJoinPiece() {
        return currentJoinPiece;
    }

    public void setCurrentJoinPiece(int currentJoinPiece) {
        this.currentJoinPiece = currentJoinPiece;
    }

    public double getCurrentPrizeMoney() {
        return currentPrizeMoney;
    }

    public void setCurrentPrizeMoney(double currentPrizeMoney) {
        this.currentPrizeMoney = currentPrizeMoney;
    }

    public long getPrizeTime() {
        return prizeTime;
    }

    public void setPrizeTime(long prizeTime) {
        this.prizeTime = prizeTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getIssueNo() {
        return issueNo;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }

    public String getUnionTitle() {
        return unionTitle;
    }

    public void setUnionTitle(String unionTitle) {
        this.unionTitle = unionTitle;
    }

    public String getUnionDesc() {
        return unionDesc;
    }

    public void setUnionDesc(String unionDesc) {
        this.unionDesc = unionDesc;
    }

    public int getPiece() {
        return piece;
    }

    public void setPiece(int piece) {
        this.piece = piece;
    }

    public int getGuarantyPiece() {
        return guarantyPiece;
    }

    public void setGuarantyPiece(int guarantyPiece) {
        this.guarantyPiece = guarantyPiece;
    }

    public int getSelfPiece() {
        return selfPiece;
    }

    public void setSelfPiece(int selfPiece) {
        this.selfPiece = selfPiece;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getPieceMoney() {
        return pieceMoney;
    }

    public void setPieceMoney(double pieceMoney) {
        this.pieceMoney = pieceMoney;
    }

    public int getJoinPiece() {
        return joinPiece;
    }

    public void setJoinPiece(int joinPiece) {
        this.joinPiece = joinPiece;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public double getPrizeMoney() {
        return prizeMoney;
    }

    public void setPrizeMoney(double prizeMoney) {
        this.prizeMoney = prizeMoney;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public int getPrizeStatus() {
        return prizeStatus;
    }

    public void setPrizeStatus(int prizeStatus) {
        this.prizeStatus = prizeStatus;
    }

    public String getPrizeBalls() {
        return prizeBalls;
    }

    public void setPrizeBalls(String prizeBalls) {
        this.prizeBalls = prizeBalls;
    }

    public int getTotalJoinCount() {
        return totalJoinCount;
    }

    public void setTotalJoinCount(int totalJoinCount) {
        this.totalJoinCount = totalJoinCount;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public class Ticket {
        /**
         * balls and ballsShow are separate strings, as are playType and playTypeShow. Neither
         * member of a pair is derived from the other here, so both must be set.
         */
        @Expose
        private String balls;
        @Expose
        private String playType;
        @Expose
        private int multiple;
        /**
         * ticketMoney is stored as given and is not computed from multiple and stakeNum.
         */
        @Expose
        private int stakeNum;
        @Expose
        private double ticketMoney;
        @Expose
        private String playTypeShow;
        @Expose
        private String ballsShow;

        public String getPlayTypeShow() {
            return playTypeShow;
        }

        public void setPlayTypeShow(String playTypeShow) {
            this.playTypeShow = playTypeShow;
        }

        public String getBalls() {
            return balls;
        }

        public void setBalls(String balls) {
            this.balls = balls;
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

        public double getTicketMoney() {
            return ticketMoney;
        }

        public void setTicketMoney(double ticketMoney) {
            this.ticketMoney = ticketMoney;
        }

        public String getBallsShow() {
            return ballsShow;
        }

        public void setBallsShow(String ballsShow) {
            this.ballsShow = ballsShow;
        }
    }
}

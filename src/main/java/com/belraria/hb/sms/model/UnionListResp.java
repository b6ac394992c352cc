/*
 * Carries one summary row for a list, using the same @Expose mapping as the other Gson models here
 * and a subset of UnionDetail's fields under the same names. Its fields are public and also have
 * getters and setters, so code may read or assign either way, and both reach the same storage.
 * There is no logic beyond storing values.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

public class UnionListResp {

    @Expose
    public String unionId;
    @Expose
    public String gameId;
    @Expose
    public String orderId;
    @Expose
    public String issueNo;
    @Expose
    public String unionTitle;
    @Expose
    public double totalMoney;
    @Expose
    public double pieceMoney;
    /**
     * No code relates piece, joinPiece and guarantyPiece, so joinPiece can hold a value larger
     * than piece if one is received.
     */
    @Expose
    public int piece;
    @Expose
    public int joinPiece;
    @Expose
    public int status;
    @Expose
    public String statusDesc;
    @Expose
    public int guarantyPiece;
    @Expose
    public int joinStatus;
    /**
     * joinRate is kept as a String filled from the response and is not computed from joinPiece and
     * piece. For example, with piece 10 and joinPiece 5 it still holds whatever text was received,
     * or null if the key was absent.
     */
    @Expose
    public String joinRate;
    /**
     * createTime stays 0 when the key is absent.
     */
    @Expose
    public long createTime;

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getUnionTitle() {
        return unionTitle;
    }

    public void setUnionTitle(String unionTitle) {
        this.unionTitle = unionTitle;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getIssueNo() {
        return issueNo;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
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

    public int getPiece() {
        return piece;
    }

    public void setPiece(int piece) {
        this.piece = piece;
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

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public int getGuarantyPiece() {
        return guarantyPiece;
    }

    public void setGuarantyPiece(int guarantyPiece) {
        this.guarantyPiece = guarantyPiece;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public String getJoinRate() {
        return joinRate;
    }

    public void setJoinRate(String joinRate) {
        this.joinRate = joinRate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}

/*
 * One participant entry in a joint-purchase list, used both through public fields and matching
 * getters and setters. It is Serializable for Java object streams. No serialVersionUID is
 * declared, so the JVM derives one from the class shape, and any field change alters it.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class QueryUnionJoinListResp implements Serializable{
    @Expose
    public String nickName;// 用户昵称
    @Expose
    public double joinMoney;//参与金额
    @Expose
    public int joinPiece;//参与份数
    @Expose
    public long createTime;//创建时间
    /**
     * Boxed Double, unlike the primitive joinMoney, so it can be null when no value was supplied.
     * Callers must check for null before unboxing.
     */
    @Expose
    public Double prizeMoney;//获奖金额

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public double getJoinMoney() {
        return joinMoney;
    }

    public void setJoinMoney(double joinMoney) {
        this.joinMoney = joinMoney;
    }

    public int getJoinPiece() {
        return joinPiece;
    }

    public void setJoinPiece(int joinPiece) {
        this.joinPiece = joinPiece;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Double getPrizeMoney() {
        return prizeMoney;
    }

    public void setPrizeMoney(Double prizeMoney) {
        this.prizeMoney = prizeMoney;
    }
}

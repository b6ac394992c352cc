/*
 * Prize-pool record pairing a game, province and numeric issue with a total.
 */
package com.belraria.hb.sms.model;

import com.belraria.hb.sms.util.AppCode;

/**
 * 彩池数据
 */
public class LotteryPool {

    public AppCode.gameId gameId;
    public String province;
    public long issueNo;
    public double prizePool;//总金额
}

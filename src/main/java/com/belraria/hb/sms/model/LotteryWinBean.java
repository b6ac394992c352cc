/*
 * Maps a draw-result payload for five games, each an identical LotteryBean of date strings and up
 * to twenty number strings. The outer fields carry no annotation, so their JSON keys are the field
 * names themselves. The inner fields use @SerializedName to read the capitalised F_ keys.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.SerializedName;

public class LotteryWinBean {

    public LotteryBean lotkl8;    // 快乐8
    public LotteryBean lotQcl;    // 七乐彩
    public LotteryBean lotDouble; // 双色球
    public LotteryBean lot30x5;   // 30选5
    public LotteryBean lot3d;     // 3d

    /**
     * Static nested, so it needs no enclosing LotteryWinBean instance. Every value stays a String,
     * and slots missing from the JSON stay null.
     */
    public static class LotteryBean {
        @SerializedName("F_Date")
        public String f_Date;
        @SerializedName("F_EndDate")
        public String f_EndDate;
        @SerializedName("F_LotteryDate")
        public String f_LotteryDate;
        @SerializedName("F_Num1")
        public String f_Num1;
        @SerializedName("F_Num2")
        public String f_Num2;
        @SerializedName("F_Num3")
        public String f_Num3;
        @SerializedName("F_Num4")
        public String f_Num4;
        @SerializedName("F_Num5")
        public String f_Num5;
        @SerializedName("F_Num6")
        public String f_Num6;
        @SerializedName("F_Num7")
        public String f_Num7;
        @SerializedName("F_Num8")
        public String f_Num8;
        @SerializedName("F_Num9")
        public String f_Num9;
        @SerializedName("F_Num10")
        public String f_Num10;
        @SerializedName("F_Num11")
        public String f_Num11;
        @SerializedName("F_Num12")
        public String f_Num12;
        @SerializedName("F_Num13")
        public String f_Num13;
        @SerializedName("F_Num14")
        public String f_Num14;
        @SerializedName("F_Num15")
        public String f_Num15;
        @SerializedName("F_Num16")
        public String f_Num16;
        @SerializedName("F_Num17")
        public String f_Num17;
        @SerializedName("F_Num18")
        public String f_Num18;
        @SerializedName("F_Num19")
        public String f_Num19;
        @SerializedName("F_Num20")
        public String f_Num20;
    }
}

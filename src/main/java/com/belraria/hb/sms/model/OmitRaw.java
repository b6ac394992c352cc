/*
 * Holds one issue's row as parsed from JSON: issue number, the draw as a PrizeBall, sum, distance,
 * and a MissData block whose BASE object stays raw JSON. map, even and odd carry no @Expose, so a
 * Gson instance that requires it leaves them at their defaults until their setters are called.
 * compareTo orders rows by ascending issue number.
 */
package com.belraria.hb.sms.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;

import java.util.Map;

public class OmitRaw implements Comparable<OmitRaw> {

    @Expose
    private long issueNo;

    @Expose
    private PrizeBall prizeBalls;

    private Map<String, Integer> map;

    @Expose
    private int sum;

    @Expose
    private int distance;

    @Expose
    private MissData missData;

    private int even;

    private int odd;

    public long getIssueNo() {
        return issueNo;
    }

    public void setIssueNo(long issueNo) {
        this.issueNo = issueNo;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getEven() {
        return even;
    }

    public void setEven(int even) {
        this.even = even;
    }

    public int getOdd() {
        return odd;
    }

    public void setOdd(int odd) {
        this.odd = odd;
    }

    public MissData getMissData() {
        return missData;
    }

    public void setMissData(MissData missData) {
        this.missData = missData;
    }

    /**
     * Compares the primitive longs directly, so no string parsing is involved; equal numbers
     * return 0.
     */
    @Override
    public int compareTo(OmitRaw another) {
        if (this.issueNo > another.issueNo) {
            return 1;
        } else if (this.issueNo == another.issueNo) {
            return 0;
        } else {
            return -1;
        }
    }

    public Map<String, Integer> getMap() {
        return map;
    }

    public void setMap(Map<String, Integer> map) {
        this.map = map;
    }

    public PrizeBall getPrizeBalls() {
        return prizeBalls;
    }

    public void setPrizeBalls(PrizeBall prizeBalls) {
        this.prizeBalls = prizeBalls;
    }

    /**
     * BASE is kept as a JsonObject, so its keys need no fixed Java fields and callers read values
     * out of it by key.
     */
    public static class MissData{
        @Expose
        private JsonObject BASE;

        public JsonObject getBASE() {
            return BASE;
        }

        public void setBASE(JsonObject BASE) {
            this.BASE = BASE;
        }
    }
}

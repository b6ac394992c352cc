/*
 * Plain holder for one issue's row: issue number, raw draw string, per-key integers in map, plus
 * sum and distance values. Unlike OmitRaw, it has no Gson annotations and keeps prizeBalls as a
 * plain String. It defines no ordering or equality.
 */
package com.belraria.hb.sms.model;

import java.util.Map;

public class Omit {

    private long issueNo;
    private String prizeBalls;
    private Map<String, Integer> map;
    private int sum;
    private int distance;

    public long getIssueNo() {
        return issueNo;
    }

    public void setIssueNo(long issueNo) {
        this.issueNo = issueNo;
    }

    public Map<String, Integer> getMap() {
        return map;
    }

    public void setMap(Map<String, Integer> map) {
        this.map = map;
    }

    public String getPrizeBalls() {
        return prizeBalls;
    }

    public void setPrizeBalls(String prizeBalls) {
        this.prizeBalls = prizeBalls;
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
}

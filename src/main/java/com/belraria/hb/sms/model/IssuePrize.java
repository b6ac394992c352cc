/*
 * Gson model of one draw: the sales total, the prize pool and a list of prize levels. Each level
 * gives a name, a winner count and its money as text, and everything is read through getters.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Sales, prize pool and prize levels of one issue.
 */
public class IssuePrize {

    @Expose
    private double saleMoney;

    @Expose
    private double prizePool;

    @Expose
    private List<PrizeLevel> prizeLevels;

    public double getSaleMoney() {
        return saleMoney;
    }

    public double getPrizePool() {
        return prizePool;
    }

    public List<PrizeLevel> getPrizeLevels() {
        return prizeLevels;
    }

    /**
     * The level's money stays a String as received, while the sales and pool amounts are doubles.
     */
    public static class PrizeLevel {

        @Expose
        private String name;

        @Expose
        private int count;

        @Expose
        private String money;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public String getMoney() {
            return money;
        }
    }
}

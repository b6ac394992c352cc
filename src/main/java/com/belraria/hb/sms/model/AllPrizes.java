/*
 * Holds the latest issue state for four games as parsed from JSON. Each game is a PrizeIssue that
 * adds award, sale and prize-pool values to the base Issue fields. getPrizeList returns them in
 * the fixed order SSQ, QLC, D3, C530.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class AllPrizes {

    @Expose
    public PrizeIssue SSQ;

    @Expose
    public PrizeIssue QLC;

    @Expose
    public PrizeIssue D3;

    @Expose
    public PrizeIssue C530;

    /**
     * Inner (non-static) class, so each instance belongs to an enclosing AllPrizes.
     */
    public class PrizeIssue extends Issue {
        @Expose
        private int isAward;

        @Expose
        private int stopSale;

        @Expose
        private double prizePool;// 奖池奖金

        public int getIsAward() {
            return isAward;
        }

        public void setIsAward(int isAward) {
            this.isAward = isAward;
        }

        public int getStopSale() {
            return stopSale;
        }

        public void setStopSale(int stopSale) {
            this.stopSale = stopSale;
        }

        public double getPrizePool() {
            return prizePool;
        }

        public void setPrizePool(double prizePool) {
            this.prizePool = prizePool;
        }

        /**
         * Both boolean forms return true only when the raw integer is 0.
         */
        public boolean isAward() {
            return isAward == 0;
        }

        public boolean isStopSale() {
            return stopSale == 0;
        }

    }

    /**
     * Games missing from the JSON stay null and are added as null entries, so the list always has
     * four elements.
     */
    public List<PrizeIssue> getPrizeList() {
        List<PrizeIssue> result = new ArrayList<>(4);
        result.add(SSQ);
        result.add(QLC);
        result.add(D3);
        result.add(C530);
        return result;
    }
}

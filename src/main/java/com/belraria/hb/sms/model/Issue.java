/*
 * Represents one draw issue of a game, parsed from JSON and passed between Android components as a
 * Parcelable. The draw string prizeBalls is split lazily into red and blue lists the first time
 * getReds or getBlues is called. The analyzed flag makes later calls reuse that result. Equality,
 * hashing and ordering use issueNo only, and ordering parses it as a long. Parcel writing and
 * reading must keep the same field order; the analyzed flag and cached lists travel along, so a
 * restored issue skips reparsing.
 */
package com.belraria.hb.sms.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.belraria.hb.sms.util.AppCode;
import com.belraria.hb.sms.util.SignUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Issue implements Comparable<Issue>, Parcelable {

    public static final String TAG = Issue.class.getName();

    @Expose
    public AppCode.gameId gameId_2;

    @Expose
    public String issueNo;

    @Expose
    public Date startTime;

    @Expose
    public Date endTime;

    @Expose
    public Date prizeTime;

    @Expose
    public Date saleEndTime;
    @Expose
    public String prizeBalls;

    @Expose
    public String testBalls;

    @Expose
    public String status;

    /**
     * reds and blues are filled by analysis, not by JSON, and stay null when the draw string is
     * missing or has an unexpected count.
     */
    private List<String> reds;

    private List<String> blues;

    private boolean underSale;

    public String getTestBalls() {
        return testBalls;
    }

    public void setTestBalls(String testBalls) {
        this.testBalls = testBalls;
    }

    private boolean analyzed;

    public Issue() {
        analyzed = false;
    }

    public boolean isUnderSale() {
        return underSale;
    }

    public void setUnderSale(boolean underSale) {
        this.underSale = underSale;
    }

    /**
     * Throws NumberFormatException if either issueNo is null or not numeric. Because it compares
     * numerically, "99" sorts before "100" here, although it would come after as a string.
     */
    @Override
    public int compareTo(Issue o) {
        if (Long.parseLong(this.issueNo) > Long.parseLong(o.issueNo)) {
            return 1;
        } else if (Long.parseLong(this.issueNo) < Long.parseLong(o.issueNo)) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Only issueNo counts, so two games sharing an issue number compare equal; hashCode follows
     * the same rule.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Issue)) {
            return false;
        }
        String otherIssueNo = ((Issue) o).issueNo;
        return this.issueNo == null ? otherIssueNo == null : this.issueNo.equals(otherIssueNo);
    }

    @Override
    public int hashCode() {
        return issueNo == null ? 0 : issueNo.hashCode();
    }

    private void analysis() {
        // A null draw string leaves analyzed false, so the split is retried on the next call. Any
        // non-null string marks the issue analyzed even when the count check fails.
        if (!analyzed) {
            if (prizeBalls != null) {
                switch (gameId_2) {
                    case SSQ:
                        // Seven comma-separated values split as six reds then one blue. The
                        // subList views share the Arrays.asList backing array, so sorting reds
                        // reorders only its first six slots.
                        String[] ssq = prizeBalls.split("\\,");
                        if (ssq.length == 7) {
                            List<String> ssqList = Arrays.asList(ssq);
                            reds = ssqList.subList(0, 6);
                            // Strings sort lexicographically, so the order matches numeric order
                            // only for equal-width values such as "03" before "12".
                            Collections.sort(reds);
                            blues = ssqList.subList(6, ssqList.size());
                        }
                        break;
                    case QLC:
                        String[] qlc = prizeBalls.split("\\,");
                        if (qlc.length == 8) {
                            List<String> qlcList = Arrays.asList(qlc);
                            reds = qlcList.subList(0, 7);
                            Collections.sort(reds);
                            blues = qlcList.subList(7, qlcList.size());
                        }
                        break;
                    case D3:
                        // D3 draws are pipe-separated and kept in draw order without sorting.
                        String[] d3 = prizeBalls.split("\\|");
                        if (d3.length == 3) {
                            reds = Arrays.asList(d3);
                        }
                        break;
                    case HBP3:
                        String[] hbp3 = prizeBalls.split("\\,");
                        if (hbp3.length == 3) {
                            reds = Arrays.asList(hbp3);
                            // The list from SignUtils.zeroSuppression replaces the raw split
                            // before the three values are sorted.
                            List<String> suppressed = SignUtils.zeroSuppression(reds);
                            reds = new ArrayList<String>();
                            reds = suppressed;
                            Collections.sort(reds);
                        }
                        break;
                    // Five comma-separated values all become reds, and blues stays null.
                    case C530:
                        String[] c530 = prizeBalls.split("\\,");
                        if (c530.length == 5) {
                            reds = Arrays.asList(c530);
                            Collections.sort(reds);
                        }
                        break;
                    // Other games leave both lists null but still mark the issue analyzed.
                    default:
                        break;
                }
                analyzed = true;
            }
        }
    }

    public List<String> getReds() {
        analysis();
        return reds;
    }

    public List<String> getBlues() {
        analysis();
        return blues;
    }

    public static final Creator<Issue> CREATOR = new Creator<Issue>() {
        @Override
        public Issue createFromParcel(Parcel in) {
            return new Issue(in);
        }

        @Override
        public Issue[] newArray(int size) {
            return new Issue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with -1 marking a null enum or
     * date. The enum is restored by ordinal, so both sides need the same enum declaration order.
     */
    protected Issue(Parcel in) {
        analyzed = false;
        int tmpGameId = in.readInt();
        this.gameId_2 = tmpGameId == -1 ? null : AppCode.gameId.values()[tmpGameId];
        this.issueNo = in.readString();
        long tmpStartTime = in.readLong();
        this.startTime = tmpStartTime == -1 ? null : new Date(tmpStartTime);
        long tmpEndTime = in.readLong();
        this.endTime = tmpEndTime == -1 ? null : new Date(tmpEndTime);
        long tmpPrizeTime = in.readLong();
        this.prizeTime = tmpPrizeTime == -1 ? null : new Date(tmpPrizeTime);
        long tmpSaleEndTime = in.readLong();
        this.saleEndTime = tmpSaleEndTime == -1 ? null : new Date(tmpSaleEndTime);
        this.prizeBalls = in.readString();
        this.testBalls = in.readString();
        this.status = in.readString();
        this.reds = in.createStringArrayList();
        this.blues = in.createStringArrayList();
        this.analyzed = in.readByte() != 0;
        this.underSale = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Dates are written as epoch milliseconds, with -1 standing for null.
        dest.writeInt(this.gameId_2 == null ? -1 : this.gameId_2.ordinal());
        dest.writeString(this.issueNo);
        dest.writeLong(this.startTime != null ? this.startTime.getTime() : -1L);
        dest.writeLong(this.endTime != null ? this.endTime.getTime() : -1L);
        dest.writeLong(this.prizeTime != null ? this.prizeTime.getTime() : -1L);
        dest.writeLong(this.saleEndTime != null ? this.saleEndTime.getTime() : -1L);
        dest.writeString(this.prizeBalls);
        dest.writeString(this.testBalls);
        dest.writeString(this.status);
        dest.writeStringList(this.reds);
        dest.writeStringList(this.blues);
        dest.writeByte(this.analyzed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.underSale ? (byte) 1 : (byte) 0);
    }
}

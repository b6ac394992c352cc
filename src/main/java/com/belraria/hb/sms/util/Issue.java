/*
 * Holds one lottery draw period, with its number, time window, status and winning-number string,
 * and parcels it for passing between Android components. equals and hashCode rest on issueNo
 * alone, and compareTo orders issues by issueNo read as a long. getReds and getBlues split
 * prizeBalls once, by game, into red and blue lists and cache the result. The cached lists and
 * their flag travel through the parcel, so a rebuilt issue does not split again.
 */
package com.belraria.hb.sms.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Issue implements Comparable<Issue>, Parcelable {

	public static final String TAG = Issue.class.getName();
	
	
	public AppCode.gameId gameId_2;//彩种

	public String issueNo;//期号

	public Date startTime;//期号开始时间

	public Date endTime;//期号截止时间

	public Date prizeTime;//开奖时间

	public Date saleEndTime;//停售时间

	public String prizeBalls;//中奖号码
	
	public String testBalls;
	
	/**
	 * 期号状态
	 */
	public String status;
	
	private boolean analyzed = false;
	private List<String> reds;

	private List<String> blues;

	// 是否在销售中
	private boolean underSale;
	
	
	public String getTestBalls() {
		return testBalls;
	}

	public void setTestBalls(String testBalls) {
		this.testBalls = testBalls;
	}
	public boolean isUnderSale() {
		return underSale;
	}

	public void setUnderSale(boolean underSale) {
		this.underSale = underSale;
	}
	
	

	public Issue(){}

	protected Issue(Parcel in) {
		int tmpGameId_2 = in.readInt();
		// The game is stored by enum ordinal, with -1 for null, so writer and reader must share
		// the same AppCode.gameId declaration order.
		this.gameId_2 = tmpGameId_2 == -1 ? null : AppCode.gameId.values()[tmpGameId_2];
		this.issueNo = in.readString();
		long tmpStartTime = in.readLong();
		// -1 marks a null date, so a date exactly one millisecond before the epoch reads back as
		// null.
		this.startTime = tmpStartTime == -1 ? null : new Date(tmpStartTime);
		long tmpEndTime = in.readLong();
		this.endTime = tmpEndTime == -1 ? null : new Date(tmpEndTime);
		long tmpPrizeTime = in.readLong();
		this.prizeTime = tmpPrizeTime == -1 ? null : new Date(tmpPrizeTime);
		long tmpSaleEndTime = in.readLong();
		this.saleEndTime = tmpSaleEndTime == -1 ? null : new Date(tmpSaleEndTime);
		this.prizeBalls = in.readString();
		this.testBalls=in.readString();
		this.status=in.readString();
		// Fields are read in exactly the order writeToParcel writes them, so a new field must be
		// added to both in step.
		this.reds = in.createStringArrayList();
		this.blues = in.createStringArrayList();
		this.analyzed = in.readByte() != 0;
		this.underSale = in.readByte() != 0;
	}


	@Override
	public int compareTo(Issue issue) {
		// Both issue numbers must parse as longs, or Long.parseLong throws NumberFormatException.
		// Numeric order treats "01" and "1" as equal, while equals compares the strings and does
		// not.
		if (Long.parseLong(this.issueNo) > Long
				.parseLong(issue.issueNo)) {
			return 1;
		} else if (Long.parseLong(issueNo) < Long
				.parseLong(issue.issueNo)) {
			return -1;
		} else {
			return 0;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Issue)) {
			return false;
		}
		String otherIssueNo = ((Issue) o).issueNo;
		return issueNo == null ? otherIssueNo == null : issueNo.equals(otherIssueNo);

	}

	@Override
	public int hashCode() {
		return issueNo == null ? 0 : issueNo.hashCode();
	}

	private void analysis() {
		// Runs at most once: analyzed is set after any attempt, so a prizeBalls string of the
		// wrong length leaves the lists null and is never retried. Later changes to prizeBalls are
		// not picked up, and gameId_2 must be non-null here or the switch throws.
		if (analyzed == false && this.prizeBalls != null) {
			
			switch (this.gameId_2) {
			case SSQ:{
				String[] allBalls = this.prizeBalls.split("\\,");
				// SSQ has seven comma entries, the first six sorted as reds and the seventh kept
				// as blue; QLC below has eight, with the eighth as blue.
				if (allBalls.length == 7) {
					List<String> list = Arrays.asList(allBalls);
					this.reds = list.subList(0, 6);
					Collections.sort(reds);
					this.blues = list.subList(6, list.size());
				}
			}
				break;
			case QLC:{
				String[] allBalls = this.prizeBalls.split("\\,");
				if (allBalls.length == 8) {
					List<String> list = Arrays.asList(allBalls);
					this.reds = list.subList(0, 7);
					Collections.sort(reds);
					this.blues = list.subList(7, list.size());
				}
			}
				break;
			case D3:{
				// D3 splits on "|" and keeps its three reds in draw order without sorting. HBP3
				// and C530 set only reds, so blues stays null for them.
				String[] allBalls = this.prizeBalls.split("\\|");
				if(allBalls.length==3){
					this.reds=Arrays.asList(allBalls);
				}
			}
				break;
			case HBP3:{
				String[] allBalls = this.prizeBalls.split("\\,");
				if(allBalls.length==3){
					this.reds=Arrays.asList(allBalls);
					List<String> zeroSuppression = SignUtils.zeroSuppression(reds);
					this.reds=new ArrayList<String>();
					this.reds=zeroSuppression;
					Collections.sort(reds);
				}
			}
				break;
			case C530:{
				String[] allBalls=this.prizeBalls.split("\\,");
				if(allBalls.length==5){
					this.reds=Arrays.asList(allBalls);
					Collections.sort(reds);
				}
			}
				break;

			default:
				break;
			}
			analyzed = true;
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

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.gameId_2 == null ? -1 : this.gameId_2.ordinal());
		dest.writeString(this.issueNo);
		dest.writeLong(this.startTime != null ? this.startTime.getTime() : -1);
		dest.writeLong(this.endTime != null ? this.endTime.getTime() : -1);
		dest.writeLong(this.prizeTime != null ? this.prizeTime.getTime() : -1);
		dest.writeLong(this.saleEndTime != null ? this.saleEndTime.getTime() : -1);
		dest.writeString(this.prizeBalls);
		dest.writeString(testBalls);
		dest.writeString(status);
		dest.writeStringList(this.reds);
		dest.writeStringList(this.blues);
		dest.writeByte(this.analyzed ? (byte) 1 : (byte) 0);
		dest.writeByte(this.underSale ? (byte) 1 : (byte) 0);
	}

	public static final Creator<Issue> CREATOR = new Creator<Issue>() {
		@Override
		public Issue createFromParcel(Parcel source) {
			return new Issue(source);
		}

		@Override
		public Issue[] newArray(int size) {
			return new Issue[size];
		}
	};
}

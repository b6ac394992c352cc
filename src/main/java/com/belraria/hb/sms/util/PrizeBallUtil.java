/*
 * Splits a lottery draw string into ball strings for display. parsePrizeBall picks a parser by
 * type and returns null for unknown or null types. SSQ and QLC strings are comma-separated; their
 * main balls are sorted numerically and the last ball is kept at the end, while D3 is split on
 * pipes as is.
 */
package com.belraria.hb.sms.util;

import com.belraria.library.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PrizeBallUtil implements Const {

	/**
	 * Shared result for empty input, so callers get an empty array rather than null.
	 */
	private static final String[] EMPTY_ARRAY_STRING = new String[] {};

	/**
	 * Compares balls by integer value after trimming, so "09" sorts before "10" and the stored
	 * strings keep their original text.
	 */
	private static final Comparator<String> BY_NUMBER = new Comparator<String>() {
		@Override
		public int compare(String lhs, String rhs) {
			return Integer.parseInt(lhs.trim()) - Integer.parseInt(rhs.trim());
		}
	};

	public static String[] parsePrizeBall(String type, String prizeBall) {

		if ("SSQ".equals(type)) {
			return parseSSQPrizeBall(prizeBall);
		} else if ("QLC".equals(type)) {
			return parseQLCPrizeBall(prizeBall);
		} else if ("D3".equals(type)) {
			return parseD3PrizeBall(prizeBall);
		}

		return null;
	}

	/**
	 * 7,22,23,26,30,31,11
	 * @param prizeBall
	 * @return
	 */
	public static String[] parseSSQPrizeBall(String prizeBall) {

		if (StringUtil.isEmpty(prizeBall))
			return EMPTY_ARRAY_STRING;

		String[] strArray = prizeBall.split(",");
		ArrayList<String> strList = new ArrayList<String>();

		// Needs at least seven entries: indices 0 to 5 are the sorted main balls and index 6 is
		// appended.
		for (int i = 0; i <= 5; i++) {
			strList.add(strArray[i]);
		}

		// The sort compares numbers, so "7,22,23,26,30,31,11" gives 7,22,23,26,30,31 and then 11.
		Collections.sort(strList, BY_NUMBER);
		strList.add(strArray[6]);
		
		return strList.toArray(new String[0]);
	}

	/**
	 * 09,10,17,20,22,25,27,27
	 * @param prizeBall
	 * @return
	 */
	public static String[] parseQLCPrizeBall(String prizeBall) {
		
		if(StringUtil.isEmpty(prizeBall))
			return EMPTY_ARRAY_STRING;
		
		String[] strArray = prizeBall.split(",");
		ArrayList<String> strList = new ArrayList<String>();
		
		// Needs at least eight entries: the first seven are sorted, the eighth stays last;
		// "09,10,17,20,22,25,27,27" stays in order with "27" added at the end.
		for(int i = 0 ; i <= 6; ++i){
			strList.add(strArray[i]);
		}
		
		Collections.sort(strList, BY_NUMBER);
		strList.add(strArray[7]);
		
		return strList.toArray(new String[0]);
	}

	/**
	 * 0|1|3|3
	 * @param prizeBall
	 * @return
	 */
	public static String[] parseD3PrizeBall(String prizeBall) {

		if(StringUtil.isEmpty(prizeBall))
			return EMPTY_ARRAY_STRING;
		
		// The pipe is escaped because split takes a regex: "0|1|3|3" gives "0","1","3","3".
		return prizeBall.split("\\|");
	}
}

/*
 * Sends info and error messages to the Android log under one fixed tag, and prints a throwable's
 * stack trace.
 */
package com.belraria.hb.sms.util;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "Palm";
	
	public static void info(String message) {
		Log.i(TAG, message);
	}

	public static void error(String message){
		Log.e(TAG, message);
	}

    public static void printEx(Throwable e) {
        e.printStackTrace();
    }
}

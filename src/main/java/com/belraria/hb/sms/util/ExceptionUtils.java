/*
 * Turns a Throwable into a user-facing error message from string resources, chosen by the
 * exception's type. Checks run in order and the first match wins, so ConnectException, a
 * SocketException subclass, gets the unknown-host text rather than the socket text. Null, or any
 * unlisted type, falls through to the unknown-error message, because instanceof is false for null.
 */
package com.belraria.hb.sms.util;

import com.belraria.hb.sms.R;
import com.belraria.palmutils.StringUtils;

import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

public class ExceptionUtils {
    private static final String TAG = ExceptionUtils.class.getSimpleName();

    public static String getReadableString(Throwable e) {
        if (e instanceof MalformedURLException) {
            return StringUtils.getString(R.string.error_invalid_url);
        } else if (e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException) {
            return StringUtils.getString(R.string.error_timeout);
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return StringUtils.getString(R.string.error_unknown_host);
        } else if (e instanceof ProtocolException || e instanceof SocketException) {
            return StringUtils.getString(R.string.error_socket);
        } else {
            return StringUtils.getString(R.string.error_unknown);
        }
    }
}

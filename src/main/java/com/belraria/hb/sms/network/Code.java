/*
 * Numeric response codes; BaseObserver compares against 0 and 100 as literals.
 */
package com.belraria.hb.sms.network;

public class Code {

    public static final int SUCCESS = 0;//正确

    public static final int ERROR = -1;//异常

    public static final int TOKEN_EXPIRED = 100; //TOKEN过期
}

/*
 * Empty type with no fields, methods or declared superclass.
 */
package com.belraria.hb.sms.model;

public class GroupReq {
}

/*
 * Plain holder of type, id, title and content strings, with no annotations.
 */
package com.belraria.hb.sms.model;

public class GTStationMessage {
    public String type;
    public String id;
    public String noticeTitle;
    public String noticeContent;
}

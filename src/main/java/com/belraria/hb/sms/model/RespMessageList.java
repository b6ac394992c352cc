/*
 * Message page response: a stored count plus the list of messages.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class RespMessageList {

    /**
     * Kept separately from list and not derived from its size.
     */
    @Expose
    public int count;    //消息总数
    @Expose
    public List<Message> list;


}

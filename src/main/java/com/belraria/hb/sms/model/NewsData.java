package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

/**
 * Asks for the content of one news item.
 */
public class NewsData {

    @Expose
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}

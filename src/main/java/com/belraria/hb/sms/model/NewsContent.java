/*
 * Gson model of one news article, read through getters: title, publish time in epoch milliseconds,
 * HTML body and thumbnail address.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

/**
 * One news article: title, time (epoch ms), HTML body and image.
 */
public class NewsContent {

    @Expose
    private String title;

    @Expose
    private long publicTime;

    @Expose
    private String content;

    /**
     * Public, unlike the other fields, so it can be read directly as well as through
     * getThumbImgUrl.
     */
    @Expose
    public String thumbImgUrl;

    public String getTitle() {
        return title;
    }

    public long getPublicTime() {
        return publicTime;
    }

    public String getContent() {
        return content;
    }

    public String getThumbImgUrl() {
        return thumbImgUrl;
    }
}

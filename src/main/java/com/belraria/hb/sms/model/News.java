/*
 * Gson model of one news list row: id, class id, title, thumbnail address and publish time, read
 * through getters.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

import java.util.Date;

/**
 * One row of the news list.
 */
public class News {

    @Expose
    private String id;

    @Expose
    private String classId;

    @Expose
    private String title;

    @Expose
    private String thumbImgUrl;

    /**
     * Parsed into a Date here, whereas NewsContent keeps its publish time as a long.
     */
    @Expose
    private Date publicTime;

    public String getId() {
        return id;
    }

    public String getClassId() {
        return classId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbImgUrl() {
        return thumbImgUrl;
    }

    public Date getPublicTime() {
        return publicTime;
    }
}

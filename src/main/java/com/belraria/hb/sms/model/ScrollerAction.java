/*
 * Gson model of one banner entry: a title, the address it opens and an image address, each with a
 * getter and a setter.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

/**
 * One banner item: its title, the page it opens and its image.
 */
public class ScrollerAction {

    @Expose
    private String title;

    @Expose
    private String url;

    /**
     * The field keeps the snake_case name, so Gson's default naming matches the JSON key image_url
     * without a rename annotation.
     */
    @Expose
    private String image_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}

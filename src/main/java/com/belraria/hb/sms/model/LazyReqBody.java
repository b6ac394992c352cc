package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

/**
 * Paging parameters of a list request: page from 1, size rows a page.
 */
public class LazyReqBody {

    @Expose
    private int page;

    @Expose
    private int size;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}

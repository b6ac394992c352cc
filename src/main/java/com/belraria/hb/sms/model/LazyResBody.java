package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * One page of a list answer: the rows and the total count of rows on the server.
 */
public class LazyResBody<T> {

    @Expose
    private int total;

    @Expose
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}

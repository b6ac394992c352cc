package com.belraria.hb.sms.network;

import com.google.gson.annotations.Expose;

/**
 * Wraps the parameters of one POST. It goes out as the form field "json", so its string form is
 * its JSON through PalmRetrofit's Gson.
 */
public class Request<T> {

    @Expose
    private T body;

    public Request() {
    }

    public Request(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }

    @Override
    public String toString() {
        return PalmRetrofit.getInstance().getGson().toJson(this);
    }
}

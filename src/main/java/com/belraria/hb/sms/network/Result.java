package com.belraria.hb.sms.network;

import com.google.gson.annotations.Expose;

/**
 * The answer of every POST: a success flag, a message for failures and the body.
 */
public class Result<T> {

    @Expose
    private boolean success;

    @Expose
    private String message;

    @Expose
    private T body;

    public boolean isSuccessful() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getBody() {
        return body;
    }
}

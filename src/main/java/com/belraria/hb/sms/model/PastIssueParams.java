package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

/**
 * Asks for the past issues of one game, by its AppCode.gameId name.
 */
public class PastIssueParams extends LazyReqBody {

    @Expose
    private String gameId;

    public PastIssueParams(String gameId) {
        this.gameId = gameId;
    }

    public String getGameId() {
        return gameId;
    }
}

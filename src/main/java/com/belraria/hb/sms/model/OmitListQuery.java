/*
 * Request body that extends LazyReqBody with a game id and a missType string. Both are marked
 * @Expose so they are included in the serialized request.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;
import com.belraria.hb.sms.util.AppCode;

public class OmitListQuery extends LazyReqBody {

    @Expose
    private AppCode.gameId gameId;

    @Expose
    private String missType;

    public AppCode.gameId getGameId() {
        return gameId;
    }

    public void setGameId(AppCode.gameId gameId) {
        this.gameId = gameId;
    }

    public String getMissType() {
        return missType;
    }

    public void setMissType(String missType) {
        this.missType = missType;
    }
}

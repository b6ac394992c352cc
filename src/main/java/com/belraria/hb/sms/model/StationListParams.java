/*
 * Request parameters for the station list. code can only be set; there is no getter.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

public class StationListParams extends LazyReqBody{

    @Expose
    private String code ;//CP:彩票 XJ:现金  FD:房地产

    public void setCode(String code) {
        this.code = code;
    }
}

/*
 * Request body carrying a single stationId, set as a public field.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

public class StationInfoReq {
    @Expose
    public String stationId;
}

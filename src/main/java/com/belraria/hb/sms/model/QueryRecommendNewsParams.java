/*
 * Request parameters for recommended news, carrying a stationId and a columnId. Both are plain
 * strings that this class does not check.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

public class QueryRecommendNewsParams extends LazyReqBody {
    @Expose
    private String stationId;


    @Expose
    private String columnId;

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}

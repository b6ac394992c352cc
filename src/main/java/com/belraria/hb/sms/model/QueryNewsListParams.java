/*
 * Request parameters that pick a news class through classId. The four constants are the values
 * offered for it.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QueryNewsListParams extends LazyReqBody {
    public final static String News_No1 = "1021";
    public final static String News_No2 = "1022";
    public final static String News_No3 = "1023";
    public final static String News_No4 = "1024";

    /**
     * SOURCE retention and no members, so the compiler keeps nothing and setClassId accepts any
     * string.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface classId {
    }

    @Expose
    private String classId;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}

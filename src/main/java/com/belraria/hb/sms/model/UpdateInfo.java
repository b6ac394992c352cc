/*
 * Holds update details received as JSON through Gson's @Expose mapping. Through isNeedUpdate, it
 * decides whether the reported version is newer than a fixed local one.
 */
package com.belraria.hb.sms.model;

import com.google.gson.annotations.Expose;

public class UpdateInfo {

    @Expose
    private int version;
    @Expose
    private long updateTime;
    @Expose
    private String versionShow;
    @Expose
    private int appSize;
    @Expose
    private int forceUpdate;
    @Expose
    private String downloadUrl;
    @Expose
    private String appMessage;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getVersionShow() {
        return versionShow;
    }

    public void setVersionShow(String versionShow) {
        this.versionShow = versionShow;
    }

    public int getAppSize() {
        return appSize;
    }

    public void setAppSize(int appSize) {
        this.appSize = appSize;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getAppMessage() {
        return appMessage;
    }

    public void setAppMessage(String appMessage) {
        this.appMessage = appMessage;
    }

    /**
     * Compares the received version with the constant 2 rather than reading the installed build.
     * Version 3 gives true and version 2 gives false. An absent key leaves version at 0, which
     * also gives false. forceUpdate is not consulted, so a caller must check it separately.
     */
    public boolean isNeedUpdate(){
        int versionLocal = 2;
        return versionLocal < version;
    }

    /**
     * Lists all seven fields. String values are wrapped in single quotes, and null ones appear as
     * null.
     */
    @Override
    public String toString() {
        return "UpdateInfo{" +
                "version=" + version +
                ", updateTime=" + updateTime +
                ", versionShow='" + versionShow + '\'' +
                ", appSize=" + appSize +
                ", forceUpdate=" + forceUpdate +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", appMessage='" + appMessage + '\'' +
                '}';
    }
}

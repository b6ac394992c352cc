/*
 * Holds one message record from JSON, with a helper that trims content for previews.
 */
package com.belraria.hb.sms.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.Date;

public class Message {
@Expose
public String id;

	@Expose
	public String userId;

	@Expose
	public String title;

	@Expose
	public String content;

	@Expose
	public String type;

	@Expose
	public String url;

	@Expose
	public String imgUrl;

	@Expose
	public int status;

	@Expose
	public Date createTime;

	@Expose
	public Date updateTime;

	@Expose
	public String sysId;

	/**
	 * Null or empty content gives "". Content longer than 100 chars, for example 150, returns the
	 * first 100 UTF-16 units; otherwise the whole text is returned.
	 */
	public String getContentShort() {
		if(TextUtils.isEmpty(content)) {
			return "";
		} else if(content.length() > 100) {
			return content.substring(0, 100);
		} else {
			return content;
		}
	}

}

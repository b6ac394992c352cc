package com.belraria.hb.sms.bean.resp;

/**
 * 检测新版本
 * 
 */

public class P3001Resp extends BaseResp {
	
	public String versionName;// 版本名称
	
	public int versionCode;//新版本号
	
	public String createTime;
	
	public String updateDesc;//更新描述
	
	/**
	 * Kept as a string. No accepted values are checked here.
	 */
	public String forceUpdate;//是否强制更新
	
	public String appSize;//应用大小
	
	public String appUrl;//更新地址
	
	
}

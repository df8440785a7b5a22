/*
 * Holds startup settings read from a Properties source. inflateBean copies each key into a new
 * bean and fills defaults for usesdk, appid, appkey, landScape and isFixed. The other getters and
 * setters only read and write the public fields.
 */
package com.braveren.android.sdk.entity;

import android.content.Context;

import java.util.Properties;

public class InitBean {

	public String gameId;

	public String serverId;

	public String gameName;

	public String merchantId;

	public String serverSeqNum;

	public String rate;

	public String channel;

	/**
	 * Empty rather than null by default; inflateBean keeps that when the key is absent.
	 */
	public String appid = "";
	
	public String appkey = "";

	public int usesdk = 0;

	public int isFixed;

	public int landScape;

	/**
	 * Returns null when properties is null; context and extra are not read.
	 */
	public static InitBean inflateBean(Context context, Properties properties,
			String extra) {
		InitBean bean = null;

		if (properties != null) {
			bean = new InitBean();
			// Absent gives 0; a value that is not a decimal int makes parseInt throw
			// NumberFormatException, so no bean is returned.
			if (properties.getProperty("usesdk") == null)
				bean.setUsesdk(0);
			else
				bean.setUsesdk(Integer.parseInt(properties.getProperty("usesdk")));
           
			bean.setAppid(properties.getProperty("appid") == null ? ""
							: properties.getProperty("appid"));
			
			bean.setAppkey(properties.getProperty("appkey") == null ? ""
					: properties.getProperty("appkey"));
	
			// These keys have no default, so a missing one leaves the field null.
			bean.setMerchantId(properties.getProperty("merchantId"));
			bean.setServerSeqNum(properties.getProperty("serverSeqNum"));
			bean.setGameId(properties.getProperty("gameId"));
			bean.setServerId(properties.getProperty("serverId"));
			bean.setRate(properties.getProperty("rate"));
			bean.setGameName(properties.getProperty("gameName"));
			bean.setChannel(properties.getProperty("channel"));
			// The key "isLandScape" fills landScape and defaults to 0, while isFixed defaults to
			// 1. E.g. properties holding only usesdk=1 give usesdk 1, appid "", landScape 0,
			// isFixed 1 and null game and server fields.
			bean.setLandScape(Integer.parseInt(properties
					.getProperty("isLandScape") == null ? "0" : properties
					.getProperty("isLandScape")));
			bean.setIsFixed(Integer.parseInt(properties.getProperty("isFixed") == null ? "1"
							: properties.getProperty("isFixed")));
		}

		return bean;
	}

	public String getAppid() {
		return this.appid;
	}

	public String getAppkey() {
		return this.appkey;
	}

	public String getChannel() {
		return this.channel;
	}

	public String getGameId() {
		return this.gameId;
	}

	public String getGameName() {
		return this.gameName;
	}

	public int getIsFixed() {
		return this.isFixed;
	}

	public int getLandScape() {
		return this.landScape;
	}

	public String getMerchantId() {
		return this.merchantId;
	}

	public String getRate() {
		return this.rate;
	}

	public String getServerId() {
		return this.serverId;
	}

	public String getServerSeqNum() {
		return this.serverSeqNum;
	}

	public int getUsesdk() {
		return this.usesdk;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}
	
	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setIsFixed(int isFixed) {
		this.isFixed = isFixed;
	}

	public void setLandScape(int landScape) {
		this.landScape = landScape;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerSeqNum(String serverSeqNum) {
		this.serverSeqNum = serverSeqNum;
	}

	public void setUsesdk(int usesdk) {
		this.usesdk = usesdk;
	}
}

/*
 * Holds the user, game, device, partner, referer, passport, time and sign values of a user info
 * request. buildParams copies them into the map with 0 or "" for nulls. Values come either from
 * constructor arguments or from a JSON string using the same keys. No action entry is added, and
 * the sign is sent unchanged.
 */
package com.braveren.android.sdk.request;

import org.json.JSONObject;

public class UserInfoRequest extends BaseParams {

	private Integer uid;

	private String debug;

	private Integer gameId;

	private String sign;

	private Integer time;

	private String deviceNo;

	private String partner;

	private String referer;

	private String passport;
	
	
	public UserInfoRequest(Integer uid, String debug, Integer gameId, String sign, Integer time, String deviceNo,
			String partner, String referer, String passport) {
		super("");
		this.uid = uid;
		this.debug = debug;
		this.gameId = gameId;
		this.sign = sign;
		this.time = time;
		this.deviceNo = deviceNo;
		this.partner = partner;
		this.referer = referer;
		this.passport = passport;
		// Needs all fields assigned first; an earlier call would send only defaults.
		this.buildParams();
	}

	public UserInfoRequest(String version) {
		super(version);
		try {
			// optInt returns 0 and optString returns "" for absent keys, so a successful parse
			// leaves no field null. A string that is not JSON throws, is swallowed, and leaves
			// every field null.
			JSONObject data = new JSONObject(version);
			uid=data.optInt("uid");
			debug=data.optString("debug");
			gameId=data.optInt("gameid");
			sign=data.optString("sign");
			time = data.optInt("time");
			deviceNo=data.optString("deviceno");
			partner=data.optString("partner");
			referer=data.optString("referer");
			passport=data.optString("passport");
		} catch (Exception e) {
		}
		// Runs on both outcomes of the parse, so the map always gets all nine keys, for example
		// uid 0 when parsing failed.
		this.buildParams();
	}
	
	protected void buildParams() {
		put("uid", uid == null ? 0 : uid.intValue());
		put("debug", debug == null ? "" : debug);
		put("gameid", gameId == null ? 0 : gameId.intValue());
		put("sign", sign == null ? "" : sign);
		put("time", time == null ? 0 : time.intValue());
		put("deviceno", deviceNo == null ? "" : deviceNo);
		put("partner", partner == null ? "" : partner);
		put("referer", referer == null ? "" : referer);
		put("passport", passport == null ? "" : passport);
	}
}

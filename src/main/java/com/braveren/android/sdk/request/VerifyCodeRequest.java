/*
 * Holds the parameters of the "verifycode" action, including the code, in fields and copies them
 * into the map. One constructor takes every value as an argument. The other parses a JSON string
 * with matching key names. Both finish with buildParams, which turns nulls into 0 or empty strings
 * and passes the sign through unchanged.
 */
package com.braveren.android.sdk.request;

import org.json.JSONObject;

public class VerifyCodeRequest extends BaseParams {

	private  Integer uid;

	private  String debug;

	private String dsid;

	private Integer gameId;

	private String sign;

	private Integer time;

	private String deviceNo;

	private String partner;

	private String pext;

	private String referer;

	private String passport;

	private String code;
	
	
	public VerifyCodeRequest(Integer uid, String debug, String dsid, Integer gameId, String sign, Integer time, String deviceNo,
			String partner, String pext, String referer, String passport, String code) {
		super("");
		this.uid = uid;
		this.debug = debug;
		this.dsid = dsid;
		this.gameId = gameId;
		this.sign = sign;
		this.time = time;
		this.deviceNo = deviceNo;
		this.partner = partner;
		this.pext = pext;
		this.referer = referer;
		this.passport = passport;
		this.code = code;
		// Must follow all twelve assignments; called earlier it would write only defaults.
		this.buildParams();
	}

	public VerifyCodeRequest(String version) {
		super(version);
		try {
			// The argument is treated as JSON. Missing keys give 0 or "", so a good parse leaves
			// no null fields, and a failed parse is swallowed with all fields left null.
			JSONObject data = new JSONObject(version);
			uid=data.optInt("uid");
			debug=data.optString("debug");
			dsid=data.optString("dsid");
			gameId=data.optInt("gameid");
			sign=data.optString("sign");
			time = data.optInt("time");
			deviceNo=data.optString("deviceno");
			partner=data.optString("partner");
			pext=data.optString("pext");
			referer=data.optString("referer");
			passport=data.optString("passport");
			code=data.optString("code");
		} catch (Exception e) {
		}
		// Reached whether or not parsing succeeded, so every key, including code, is always
		// present.
		this.buildParams();
	}

	protected void buildParams() {
		put("uid", uid == null ? 0 : uid.intValue());
		put("debug", debug == null ? "" : debug);
		put("dsid", dsid == null ? "" : dsid);
		put("gameid", gameId == null ? 0 : gameId.intValue());
		put("sign", sign == null ? "" : sign);
		put("time", time == null ? 0 : time.intValue());
		put("deviceno", deviceNo == null ? "" : deviceNo);
		put("partner", partner == null ? "" : partner);
		put("pext", pext == null ? "" : pext);
		put("referer", referer == null ? "" : referer);
		put("passport", passport == null ? "" : passport);
		// The action is fixed and is never taken from the arguments or the JSON input.
		put("action","verifycode");
		// A null code is sent as "". Because the JSON constructor reads the same keys written
		// here, toString output passed back to it restores these values.
		put("code", code == null ? "" : code);
	}
}

/*
 * Holds the parameters of the "getcode" action, including the phone number, in fields and copies
 * them into the map. One constructor takes each value as an argument. The other parses a JSON
 * string with the same key names. Both call buildParams last, which turns nulls into 0 or empty
 * strings and keeps the sign as given.
 */
package com.braveren.android.sdk.request;

import org.json.JSONObject;

public class GetCodeRequest extends BaseParams {
	
	private  Integer uid;

	private String debug;

	private String dsid;

	private Integer gameId;

	private String sign;

	private Integer time;

	private String deviceNo;

	private String partner;

	private String pext;

	private String referer;
	
	private String passport;
	
	private String phone;
	
	
	public GetCodeRequest(Integer uid, String debug, String dsid, Integer gameId, String sign, Integer time, String deviceNo,
			String partner, String pext, String referer, String passport, String phone) {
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
		this.phone = phone;
		// Runs after all twelve fields are set; an earlier call would write only defaults.
		this.buildParams();
	}

	public GetCodeRequest(String version) {
		super(version);
		try {
			// The argument is read as JSON. optInt gives 0 and optString gives "" for a missing
			// key, so after a good parse no field stays null.
			JSONObject data = new JSONObject(version);
			uid=data.optInt("uid");
			debug=data.optString("debug");
			dsid=data.optString("dsid");
			gameId=data.optInt("gameid");
			sign=data.optString("sign");
			time=data.optInt("time");
			deviceNo=data.optString("deviceno");
			partner=data.optString("partner");
			pext=data.optString("pext");
			referer=data.optString("referer");
			passport=data.optString("passport");
			phone=data.optString("phone");
		} catch (Exception e) {
		}
		// Reached even when parsing failed and the exception was swallowed. In that case every
		// field is null and the map gets defaults such as gameid 0 and phone "".
		this.buildParams();
		
	}
	
	

	/**
	 * 进行参数拼接
	 */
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
		put("action","getcode");
		// A null phone is sent as an empty string. The keys read and written match, so passing
		// toString output back to the JSON constructor restores the same values.
		put("phone", phone == null ? "" : phone);
	}
}

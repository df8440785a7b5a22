/*
 * Holds the parameters of an order query, including order id and store, in fields that buildParams
 * copies into the map. One constructor takes the values as arguments. The other parses a JSON
 * string. Nulls become 0 or empty strings, except store, which defaults to "0". The sign is kept
 * as given.
 */
package com.braveren.android.sdk.request;

import org.json.JSONObject;

public class OrderQueryRequest  extends BaseParams{

	private  Integer uid;

	private  String debug;

	private Integer gameId;

	private String sign;

	private Integer time;

	private String deviceNo;

	private String partner;

	private String referer;

	private String passport;
	
	private String orderId;
	
	private String store;
	
	
	public OrderQueryRequest(Integer uid, String debug, Integer gameId, String sign, Integer time, String deviceNo,
			String partner, String referer, String passport, String orderId, String store) {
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
		this.orderId = orderId;
		this.store = store;
		// Must come after the field assignments, otherwise only defaults would be written.
		this.buildParams();
	}

	public OrderQueryRequest(String version) {
		super(version);
		try {
			// Parsed as JSON. A missing key gives 0 or "", so a good parse leaves no field null. A
			// parse failure is swallowed and leaves all fields null.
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
			// The JSON key is "order_id", the same key buildParams writes, so toString output can
			// be fed back to this constructor.
			orderId = data.optString("order_id");
			store = data.optString("store");
		} catch (Exception e) {
		}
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
		put("order_id", orderId == null ? "" : orderId);
		// A null store becomes "0". A JSON input without "store" gives "" from optString, so that
		// input is sent as "" rather than "0".
		put("store", store == null ? "0" : store);
	}
}

/*
 * Carries a data value with its sign type, the device's MAC and IMEI, game and partner values,
 * time and sign. The full constructor stores the arguments in fields. buildParams then copies them
 * into the map, with nulls as 0 or empty strings and the sign kept as given.
 */
package com.braveren.android.sdk.request;

public class SignedDataRequest extends BaseParams {

	private  String debug;

	private  Integer gameId;

	private String mac;

	private String imei;

	private String sign;

	private Integer time;

	private String deviceNo;

	private String partner;

	private String referer;

	private String data;

	private String signType;
	
		
	
	/**
	 * Unlike the other requests with a String constructor, this one neither parses the argument
	 * nor calls buildParams, so the map holds only the "version" entry.
	 */
	public SignedDataRequest(String version) {
		super(version);
	}

	public SignedDataRequest(String debug, String imei, String mac, Integer gameId, String sign, Integer time, String deviceNo,
			String partner, String referer, String data, String signType) {
		super("");
		this.debug = debug;
		this.gameId = gameId;
		this.mac = mac;
		this.imei = imei;
		this.sign = sign;
		this.time = time;
		this.deviceNo = deviceNo;
		this.partner = partner;
		this.referer = referer;
		this.data = data;
		this.signType = signType;
		// Called last so that all eleven fields are already set when the map is filled.
		this.buildParams();
	}

	/**
	 * 进行参数拼接
	 */
	protected void buildParams() {
		put("debug", debug == null ? "" : debug);
		put("gameid", gameId == null ? 0 : gameId.intValue());
		// No lowercasing here, so the sign is sent exactly as passed.
		put("sign", sign == null ? "" : sign);
		put("time", time == null ? 0 : time.intValue());
		put("deviceno", deviceNo == null ? "" : deviceNo);
		put("partner", partner == null ? "" : partner);
		put("referer", referer == null ? "" : referer);
		put("data", data == null ? "" : data);
		put("sign_type", signType == null ? "" : signType);
		put("mac", mac == null ? "" : mac);
		put("imei", imei == null ? "" : imei);
	}
}

/*
 * Builds a login request carrying passport and password along with game, device, partner and
 * referer values. Nulls become 0 or empty strings, and the sign is lowercased.
 */
package com.braveren.android.sdk.request;

public class LoginRequest extends BaseParams {

	public LoginRequest(Integer gameId, String deviceNo, String partner, String referer, String passport, String password, Integer time,
			String debug, String sign) {
		super("");
		put("gameid", gameId == null ? 0 : gameId.intValue());
		put("deviceno", deviceNo == null ? "" : deviceNo);
		put("partner", partner == null ? "" : partner);
		put("referer", referer == null ? "" : referer);
		put("passport", passport == null ? "" : passport);
		put("password", password == null ? "" : password);
		put("time", time == null ? 0 : time.intValue());
		put("debug", debug == null ? "" : debug);
		put("sign", sign == null ? "" : sign.toLowerCase());
	}
}

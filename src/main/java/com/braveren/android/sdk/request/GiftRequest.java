/*
 * Builds a gift request from the gift id, user, device, game, partner, passport, time and sign
 * values. The sign is lowercased with the default locale.
 */
package com.braveren.android.sdk.request;

public class GiftRequest extends BaseParams {

	public GiftRequest(String giftId, Integer uid, String deviceNo, Integer gameId, String partner, String referer, String passport,
			Integer time, String debug, String sign) {
		super("");
		// A missing gift id or device number is sent as the number 0, not a string, so the JSON
		// type of these keys depends on whether a value was given.
		put("gift_id", giftId == null ? 0 : giftId);
		put("uid", uid == null ? 0 : uid.intValue());
		put("deviceno", deviceNo == null ? 0 : deviceNo);
		put("gameid", gameId == null ? 0 : gameId.intValue());
		put("partner", partner == null ? "" : partner);
		put("referer", referer == null ? "" : referer);
		put("passport", passport == null ? "": passport);
		put("time", time == null ? 0 : time.intValue());
		put("debug", debug == null ? "" : debug);
		put("sign", sign == null ? "" : sign.toLowerCase());
	}
}

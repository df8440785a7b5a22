/*
 * Builds a payment request from game, partner, device, action, time, dsid, user, passport, pay
 * way, role and pext values. Each null becomes 0 or an empty string, and the sign is lowercased
 * with the default locale.
 */
package com.braveren.android.sdk.request;

public class PayRequest extends BaseParams {
	
	public PayRequest(Integer gameId, String partner, String referer, String deviceNo, String action, Integer time, String dsid,
			Integer uid, String passport, String payWay, String role, String pext, String debug, String sign) {
		super("");
		put("gameid", gameId == null ? 0 : gameId.intValue());
		put("partner", partner == null ? "" : partner);
		put("referer", referer == null ? "" : referer);
		put("deviceno", deviceNo == null ? "" : deviceNo);
		// A null action is sent as the number 0, while the other text fields fall back to an empty
		// string.
		put("action", action == null ? 0 : action);
		put("time", time == null ? 0 : time.intValue());
		put("dsid", dsid == null ? "" : dsid);
		put("uid", uid == null ? 0 : uid.intValue());
		put("passport", passport == null ? "": passport);
		put("payway", payWay == null ? "" : payWay);
		put("role", role == null ? "" : role);
		put("pext", pext == null ? "" : pext);
		put("debug", debug == null ? "" : debug);
		put("sign", sign == null ? "" : sign.toLowerCase());
	}
}

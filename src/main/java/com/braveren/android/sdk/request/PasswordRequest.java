/*
 * Builds change-password parameters by putting each argument under its lowercase server key, with
 * 0 for a null number and an empty string for a null text, so every key is always present.
 */
package com.braveren.android.sdk.request;

/**
 * Change-password parameters; the slots up to passport are those of GetCodeRequest.
 */
public class PasswordRequest extends BaseParams {

	public PasswordRequest(Integer uid, String debug, String dsid, Integer gameId, String sign, Integer time, String deviceNo,
			String partner, String pext, String referer, String passport, String password, String newPassword) {
		// super gets an empty string; all thirteen parameters follow through put.
		super("");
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
		put("password", password == null ? "" : password);
		put("newpassword", newPassword == null ? "" : newPassword);
	}
}

/*
 * Puts the server-entry parameters under their server keys, with 0 or an empty string for null.
 * The server name goes under stats, uid is sent as text here, and sign is lowercased, so a caller
 * may pass it in either case.
 */
package com.braveren.android.sdk.request;

/**
 * Reports the game server a logged-in user enters.
 */
public class ServerEnterRequest extends BaseParams {

	public ServerEnterRequest(Integer gameId, String deviceNo, String partner, String referer, String uid, String passport,
			Integer time, String serverName, String debug, String sign) {
		super("");
		put("gameid", gameId == null ? 0 : gameId.intValue());
		put("deviceno", deviceNo == null ? "" : deviceNo);
		put("partner", partner == null ? "" : partner);
		put("referer", referer == null ? "" : referer);
		put("uid", uid == null ? "" : uid);
		put("passport", passport == null ? "" : passport);
		put("time", time == null ? 0 : time.intValue());
		put("stats", serverName == null ? "" : serverName);
		put("debug", debug == null ? "" : debug);
		put("sign", sign == null ? "" : sign.toLowerCase());
	}
}

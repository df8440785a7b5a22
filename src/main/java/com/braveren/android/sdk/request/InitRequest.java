/*
 * Maps the game, partner, referer, device number, OS, time and debug values into request
 * parameters, with 0 or "" for nulls. The sign is lowercased with the default locale.
 */
package com.braveren.android.sdk.request;

import java.util.Locale;

/**
 * 初始化请求
 */
public class InitRequest extends BaseParams {

	public InitRequest(Integer gameId, String partner, String referer, String deviceNo, String os, Integer time, String debug,
			String sign) {
		super("");
		put("gameid", gameId == null ? 0 : gameId.intValue());
		put("partner", partner == null ? "" : partner);
		put("referer", referer == null ? "" : referer);
		put("deviceno", deviceNo == null ? "" : deviceNo);
		put("os", os == null ? "" : os);
		put("time", time == null ? 0 : time.intValue());
		put("debug", debug == null ? "" : debug);
		put("sign", sign == null ? "" : sign.toLowerCase(Locale.getDefault()));
	}
}

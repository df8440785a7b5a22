/*
 * Builds a request holding game id, pay way, time and sign next to the base version entry. Nulls
 * become 0 or "", and the sign is not lowercased.
 */
package com.braveren.android.sdk.request;

public class PayTypeRequest extends BaseParams{
	
	public PayTypeRequest(Integer gameId, String payWay, Integer time, String sign) {
		super("");
		put("gameid", gameId == null ? 0 : gameId.intValue());
		put("payway", payWay == null ? "" : payWay);
		put("time", time == null ? 0 : time.intValue());
		put("sign", sign == null ? "" : sign);
	}
}

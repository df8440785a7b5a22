/*
 * Builds the parameter map for an account call from the user, game, partner, passport, time and
 * sign values. Each null argument becomes 0 or an empty string, so every key is always present.
 */
package com.braveren.android.sdk.request;

public class AccountRequest extends BaseParams{

public AccountRequest( Integer uid, Integer gameId, String partner,  String referer, 
		             String passport, Integer time, String debug, String sign) {
	super("");
	put("uid", uid == null ? 0 : uid.intValue());
	put("gameid", gameId == null ? 0 : gameId.intValue());
	put("partner", partner == null ? "" : partner);
	put("referer", referer == null ? "" : referer);
	put("passport", passport == null ? "": passport);
	put("time", time == null ? 0 : time.intValue());
	put("debug", debug == null ? "" : debug);
	// Lowercased with the device's default locale, so a sign of "AB12" is sent as "ab12".
	put("sign", sign == null ? "" : sign.toLowerCase());
}
}

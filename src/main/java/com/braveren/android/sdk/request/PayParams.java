/*
 * Builds the parameter map for a pay request by putting each argument under a fixed key, replacing
 * nulls with 0, an empty string or, for money, a Double 0.0. The four constructors share the same
 * base keys; two add card number, password and amount, and two add a store flag. The sign is
 * always stored in lower case.
 */
package com.braveren.android.sdk.request;

public class PayParams extends BaseParams {
	/**
	 * Base form: no card fields and no store key.
	 */
	public PayParams(Integer gameId, String dsId, String deviceNo, String partner, String referer, Integer userId, String money, String channel, String roleId, Integer serverId, String charactername, String outOrderNo, String gameCallbackUrl, String productId, String sign)
	{
		super("");

		// Null Integer arguments become the int 0, so these keys always hold a number.
		this.put("gameid", gameId == null ? 0 : gameId);
		this.put("dsid", dsId == null ? "" : dsId);
		this.put("deviceno",  deviceNo == null ? "" : deviceNo);
		this.put("partner", partner == null ? "" : partner);
		this.put("referer", referer == null ? "" : referer);
		this.put("uid", userId == null ? 0 : userId);
		// A given money string is stored as that string; only null is replaced, by a Double, so
		// the stored type depends on the input.
		this.put("money", money == null ? Double.valueOf(0.0) : money);
		this.put("payway", channel == null ? "" : channel);
		this.put("role", roleId == null ? "" : roleId);
		// serverId is stored under the key time.
		this.put("time", serverId == null ? 0 : serverId);
		// charactername goes under the key passport.
		this.put("passport", charactername == null ? "" : charactername);
		this.put("outorderid", outOrderNo == null ? "" : outOrderNo);
		// gameCallbackUrl goes under pext, and on the next line productId goes under debug.
		this.put("pext", gameCallbackUrl == null ? "" : gameCallbackUrl);
		this.put("debug", productId == null ? "" : productId);
		// Lowercased so a sign such as AB12 is sent as ab12; null becomes an empty string.
		this.put("sign", sign == null ? "" : sign.toLowerCase());
	}
	
	/**
	 * Adds cardnumber, cardpwd and cardamt to the base keys; null card values become empty
	 * strings.
	 */
	public PayParams(Integer gameId, String dsId, String deviceNo, String partner, String referer, Integer userId, String money, String channel, String roleId, Integer serverId, String cardNumber, String cardPwd, String charactername, String cardAmt, String outOrderNo, String gameCallbackUrl, String productId, String sign)
	{
		super("");

		this.put("gameid", gameId == null ? 0 : gameId);
		this.put("dsid", dsId == null ? "" : dsId);
		this.put("deviceno",  deviceNo == null ? "" : deviceNo);
		this.put("partner", partner == null ? "" : partner);
		this.put("referer", referer == null ? "" : referer);
		this.put("uid", userId == null ? 0 : userId);
		this.put("money", money == null ? Double.valueOf(0.0) : money);
		this.put("payway", channel == null ? "" : channel);
		this.put("role", roleId == null ? "" : roleId);
		this.put("time", serverId == null ? 0 : serverId);
		this.put("passport", charactername == null ? "" : charactername);
		// Card values pass through unchanged apart from the null replacement.
		this.put("cardnumber", cardNumber == null ? "" : cardNumber);
		this.put("cardpwd", cardPwd == null ? "" : cardPwd);
		this.put("cardamt", cardAmt == null ? "" : cardAmt);
		this.put("outorderid", outOrderNo == null ? "" : outOrderNo);
		this.put("pext", gameCallbackUrl == null ? "" : gameCallbackUrl);
		this.put("debug", productId == null ? "" : productId);
		this.put("sign", sign == null ? "" : sign.toLowerCase());
	}
	
	/**
	 * Card form plus store, which is 1 when ifInstallOrder is true and 0 otherwise.
	 */
	public PayParams(Integer gameId, String dsId, String deviceNo, String partner, String referer, Integer userId, String money, String channel, String roleId, Integer serverId, String cardNumber, String cardPwd, String charactername, String cardAmt, String outOrderNo, String gameCallbackUrl, String productId, String sign, boolean ifInstallOrder)
	{
		super("");

		this.put("gameid", gameId == null ? 0 : gameId);
		this.put("dsid", dsId == null ? "" : dsId);
		this.put("deviceno",  deviceNo == null ? "" : deviceNo);
		this.put("partner", partner == null ? "" : partner);
		this.put("referer", referer == null ? "" : referer);
		this.put("uid", userId == null ? 0 : userId);
		this.put("money", money == null ? Double.valueOf(0.0) : money);
		this.put("payway", channel == null ? "" : channel);
		this.put("role", roleId == null ? "" : roleId);
		this.put("time", serverId == null ? 0 : serverId);
		this.put("passport", charactername == null ? "" : charactername);
		this.put("cardnumber", cardNumber == null ? "" : cardNumber);
		this.put("cardpwd", cardPwd == null ? "" : cardPwd);
		this.put("cardamt", cardAmt == null ? "" : cardAmt);
		this.put("outorderid", outOrderNo == null ? "" : outOrderNo);
		this.put("pext", gameCallbackUrl == null ? "" : gameCallbackUrl);
		this.put("debug", productId == null ? "" : productId);
		this.put("sign", sign == null ? "" : sign.toLowerCase());
		// store is put as the string 1 or 0, not as a boolean.
		this.put("store", ifInstallOrder ? "1" : "0");
	}
	
	/**
	 * Base form plus the store flag, with no card fields.
	 */
	public PayParams(Integer gameId, String dsId, String deviceNo, String partner, String referer, Integer userId, String money, String channel, String roleId, Integer serverId, String charactername, String outOrderNo, String gameCallbackUrl, String productId, String sign, boolean ifInstallOrder)
	{
		super("");

		this.put("gameid", gameId == null ? 0 : gameId);
		this.put("dsid", dsId == null ? "" : dsId);
		this.put("deviceno",  deviceNo == null ? "" : deviceNo);
		this.put("partner", partner == null ? "" : partner);
		this.put("referer", referer == null ? "" : referer);
		this.put("uid", userId == null ? 0 : userId);
		this.put("money", money == null ? Double.valueOf(0.0) : money);
		this.put("payway", channel == null ? "" : channel);
		this.put("role", roleId == null ? "" : roleId);
		this.put("time", serverId == null ? 0 : serverId);
		this.put("passport", charactername == null ? "" : charactername);
		this.put("outorderid", outOrderNo == null ? "" : outOrderNo);
		this.put("pext", gameCallbackUrl == null ? "" : gameCallbackUrl);
		this.put("debug", productId == null ? "" : productId);
		this.put("sign", sign == null ? "" : sign.toLowerCase());
		this.put("store", ifInstallOrder ? "1" : "0");
	}
}

package com.braveren.android.sdk.account;

import android.app.Activity;

/**
 * The 客服中心 web page, with the same session values in its URL as the pay FAQ.
 */
public class CustomerServicePage extends PayFaqPage {
	public CustomerServicePage(Activity activity, String passport, Integer uid,
			String dsid, String deviceNo, String partner, String pext, String referer,
			Integer gameId) {
		// Only the URL differs from PayFaqPage; every session value is passed through in the same
		// order.
		super(activity, passport, uid, dsid, deviceNo, partner, pext, referer, gameId,
				"https://m.gamesdk.example/wap/service/index.php");
	}
}

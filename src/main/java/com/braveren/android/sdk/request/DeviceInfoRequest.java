/*
 * Collects device details for the server: MAC, IMEI, width and height in pixels, "mode", OS, OS
 * version, brand and number. It adds game, partner, referer, time, debug and sign values, with
 * each null replaced by 0 or an empty string.
 */
package com.braveren.android.sdk.request;

import java.util.Locale;

public class DeviceInfoRequest extends BaseParams {

	public DeviceInfoRequest(Integer gameId, String partner, String referer, String mac, String imei, Integer wpixels, Integer hpixels,
			String mode, String os, String osver, Integer time, String debug, String sign, String brand, String number) {
		super("");
		put("gameid", gameId == null ? 0 : gameId.intValue());
		put("partner", partner == null ? "" : partner);
		put("referer", referer == null ? "" : referer);
		put("mac", mac == null ? "" : mac);
		put("imei", imei == null ? "" : imei);
		// Missing pixel counts are sent as 0 rather than left out.
		put("wpixels", wpixels == null ? 0 : wpixels.intValue());
		put("hpixels", hpixels == null ? 0 : hpixels.intValue());
		put("mode", mode == null ? "" : mode);
		put("os", os == null ? "" : os);
		put("osver", osver == null ? "" : osver);
		put("time", time == null ? 0 : time.intValue());
		put("debug", debug == null ? "" : debug);
		// Lowercased with the default locale, so the text sent can depend on the device locale
		// setting.
		put("sign", sign == null ? "" : sign.toLowerCase(Locale.getDefault()));
		put("brand", brand == null ? "" : brand);
		put("number", number == null ? "" : number);
	}
}

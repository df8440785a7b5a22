/*
 * Builds a paged query for the action named by the caller. It carries device, game, partner, MAC,
 * IMEI, user and role values plus page number and page size. Nulls become 0 or empty strings,
 * except page size.
 */
package com.braveren.android.sdk.request;

import java.util.Locale;

public class PageQueryRequest extends BaseParams {

	public PageQueryRequest(String action, String deviceNo, Integer gameId, String partner, String referer, String mac, String imei,
			Integer uid, String dsid, String role, String passport, Integer time, Integer currentPage, Integer pageSize,
			String debug, String sign) {
		super("");
		put("action", action == null ? "" : action);
		put("deviceno", deviceNo == null ? "" : deviceNo);
		put("gameid", gameId == null ? 0 : gameId.intValue());
		put("partner", partner == null ? "" : partner);
		put("referer", referer == null ? "" : referer);
		put("mac", mac == null ? "" : mac);
		put("imei", imei == null ? "" : imei);
		put("uid", uid == null ? 0 : uid.intValue());
		put("dsid", dsid == null ? "" : dsid);
		put("role", role == null ? "" : role);
		put("passport", passport == null ? "": passport);
		put("time", time == null ? 0 : time.intValue());
		put("current_page", currentPage == null ? 0 : currentPage.intValue());
		// With both paging arguments null the request sends current_page 0 and page_size 10.
		put("page_size", pageSize == null ? 10 : pageSize.intValue());
		put("debug", debug == null ? "" : debug);
		// Lowercased with the default locale; a null sign is sent as "".
		put("sign", sign == null ? "" : sign.toLowerCase(Locale.getDefault()));
	}
}

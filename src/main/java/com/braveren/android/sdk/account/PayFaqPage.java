/*
 * Shows a web page in a WebView that fills the view, with the session fields added to the URL as
 * query parameters. The public constructor uses a fixed FAQ address, while the protected one
 * accepts any base URL. All fields are stored before buildUrl runs, because it reads them.
 * JavaScript is turned on and a JSplugin is exposed to the page as "androidJSPlug". canGoBack lets
 * the host send back presses into the page's history.
 */
package com.braveren.android.sdk.account;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.braveren.android.sdk.ui.JSplugin;
import com.braveren.android.sdk.widget.ChromeClientWrapper;
import com.braveren.android.sdk.widget.WebViewClientWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PayFaqPage extends LinearLayout{
	
	private Activity activity;
	private String passport="";
	private Integer uid;
	private String dsid;
	private String deviceNo;
	private String partner;
	private String pext;
	private String referer;
	private Integer gameId;
	private WebView webView;
	
	/**
	 * Base address with no query string; buildUrl adds "?" and the parameters after it.
	 */
	private String pageUrl;

	public PayFaqPage(Activity activity, String passport, Integer uid,
			String dsid, String deviceNo, String partner, String pext, String referer,
			Integer gameId) {
		this(activity, passport, uid, dsid, deviceNo, partner, pext, referer, gameId,
				"https://m.gamesdk.example/wap/payfaq/index.php");
	}

	/**
	 * The same page for another of the SDK's web pages.
	 */
	protected PayFaqPage(Activity activity, String passport, Integer uid,
			String dsid, String deviceNo, String partner, String pext, String referer,
			Integer gameId, String pageUrl) {
		super(activity);
		this.pageUrl = pageUrl;
		this.activity = activity;
		this.passport = passport;
		this.uid = uid;
		this.dsid = dsid;
		this.deviceNo = deviceNo;
		this.partner = partner;
		this.pext = pext;
		this.referer = referer;
		this.gameId = gameId;
		
		
		webView = new WebView(activity);
		webView.loadUrl(buildUrl());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new JSplugin(), "androidJSPlug");
		webView.setWebChromeClient(new ChromeClientWrapper(activity,
				new WebChromeClient()));
		webView.setWebViewClient(new WebViewClientWrapper(activity));
		LinearLayout.LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(webView, layoutParams);
		
	}
	
	/**
	 * Parameters are added in the order passport, uid, dsid, deviceno, partner, pext, referer,
	 * gameid, each URL-encoded as UTF-8. A null uid or gameId gives an empty value: uid 42 with a
	 * null gameId gives "…&uid=42&…&gameid=". The string fields must not be null, since
	 * URLEncoder.encode throws NullPointerException for null.
	 */
	private String buildUrl() {
		
		StringBuilder url = new StringBuilder();
		try {
			url.append(pageUrl);
			url.append("?");
			url.append("passport=" + URLEncoder.encode(passport, "UTF-8"));
			url.append("&");
			if(uid == null) {
				url.append("uid=" + URLEncoder.encode("", "UTF-8"));
			} else {
				url.append("uid=" + URLEncoder.encode(String.valueOf(uid), "UTF-8"));
			}
			url.append("&");
			url.append("dsid=" + URLEncoder.encode(dsid,"UTF-8"));
			url.append("&");
			url.append("deviceno=" + URLEncoder.encode(deviceNo,"UTF-8"));
			url.append("&");
			url.append("partner=" + URLEncoder.encode(partner,"UTF-8"));
			url.append("&");
			url.append("pext=" + URLEncoder.encode(pext,"UTF-8"));
			url.append("&");
			url.append("referer=" + URLEncoder.encode(referer,"UTF-8"));
			url.append("&");
			if(gameId == null) {
				url.append("gameid=" + URLEncoder.encode("", "UTF-8"));
			} else {
				url.append("gameid=" + URLEncoder.encode(String.valueOf(gameId), "UTF-8"));
			}
			
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this catch should not run; if it did, the
			// partly built URL would still be returned.
			e.printStackTrace();
		}
		return url.toString();
	}
	
	/**
	 * Besides checking, this actually moves the WebView back one page and returns true. It returns
	 * false when there is no history, so the caller can handle the back press itself.
	 */
	public boolean canGoBack() {
		if (webView != null && webView.canGoBack() == true) {
			webView.goBack();
			return true;
		}
		return false;
	}
	
}

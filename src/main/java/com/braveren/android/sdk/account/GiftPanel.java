/*
 * A vertical panel that builds its header and list views, then fetches the user's gift list.
 * loadGifts shows a blocking progress dialog, signs the request and sends it through
 * HttpDispatcher to GiftListCallback. That callback dismisses the dialog and fills listView,
 * adapter and the two gift lists through package-level fields. GiftWelcomeHeader assigns those
 * views during construction, and GiftRetryListener calls loadGifts again when the empty tip is
 * tapped.
 */
package com.braveren.android.sdk.account;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braveren.android.sdk.adapter.GiftAdapter;
import com.braveren.android.sdk.request.AccountRequest;
import com.braveren.android.sdk.request.RequestContext;
import com.braveren.android.sdk.config.RequestConfig;
import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.HttpDispatcher;
import com.braveren.android.sdk.util.ResultCallback;
import com.braveren.android.sdk.widget.LoadingDialog;
import com.braveren.android.sdk.listview.XListView;

import java.util.ArrayList;

public class GiftPanel extends LinearLayout {
	/**
	 * Field initializers run before the constructor body, so this listener exists when the header
	 * attaches it to the empty tip.
	 */
	public View.OnClickListener retryListener = new GiftRetryListener(this);
	protected LoadingDialog progressDialog;
	Activity activity;
	Integer appId;
	Integer serverId;
	String gameId;
	String channel;
	String userName;
	String sessionKey;
	 String secret;
	private Handler handler;
	View welcomeView;
	XListView listView;
	GiftAdapter adapter;
	TextView tipText;
	RelativeLayout emptyTip;
	private GiftWelcomeHeader welcomeLayout;

	/* 已领取的礼包和正在领取的礼包列表 */
	ArrayList gettingList = new ArrayList();
	ArrayList gettedList = new ArrayList();
	private int dialogIcon = android.R.drawable.ic_dialog_info;

	public GiftPanel(Activity context, String username, Integer appId,
			String channel, String gameId, Integer serverId, String secret,
			String sessionKey, Handler handler) {
		super(context);
		// All fields are set before the header is built, because GiftWelcomeHeader reads activity,
		// userName, ids and secret while constructing.
		activity = context;
		userName = username;
		this.appId = appId;
		this.channel = channel;
		this.serverId = serverId;
		this.gameId = gameId;
		this.sessionKey = sessionKey;
		this.secret = secret;
		this.handler = handler;
		welcomeLayout = new GiftWelcomeHeader(this, context);
		welcomeLayout.setOrientation(LinearLayout.VERTICAL);
		addView(welcomeLayout);

		// Called last, after the header has created listView, emptyTip and adapter, which the
		// callback writes.
		loadGifts();
	}

	final void loadGifts() {
		showProgress();
		int timeStamp = CommonUtil.getTimestamp();
		// Integer plus String concatenates, e.g. serverId 3, gameId "g", channel "c", appId 7,
		// time 100 gives "3gc7100"; secret is appended before hashing.
		String raw = serverId + gameId + channel + appId + timeStamp;
		AccountRequest request = new AccountRequest(appId, serverId, channel,
				gameId, userName, timeStamp, CommonUtil.getDefaultCode(),
				CommonUtil.toLowerMd5(raw + secret));
		String url = "http://gamesdk.example/sdk/ext/get_gift_list.php";
		RequestContext context = new RequestContext(url, activity, request,
				new RequestConfig());

		// callback is declared further down, but as a field it is initialized before the
		// constructor body, so it is non-null here.
		HttpDispatcher.send(activity, context, callback);
	}

	private void showProgress() {
		// Created once and reused; back and outside touches cannot cancel it, so only
		// dismissProgress closes it.
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(activity);
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
		}
		progressDialog.show();
	}

	final void dismissProgress() {
		// Does nothing if no dialog was created or it is already hidden.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	private ResultCallback callback = new GiftListCallback(this);

	final void showLoadError() {
		CommonUtil.showAlertDialog(activity, "提示", "获取礼包失败", dialogIcon, null,
				null, false);

	}

}

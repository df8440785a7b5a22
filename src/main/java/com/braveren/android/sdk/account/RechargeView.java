/*
 * A scrollable recharge screen. The constructor stores account and game ids, adds a WalletView,
 * writes the account title and starts a balance query, whose reply BalanceCallback writes into
 * balanceText. queryOrder sends a signed order query answered by PayQueryCallback, and
 * OrderQueryCallback calls it once an order id exists. Callbacks close dialogs and report failures
 * through the package-level dismissProgress, dismissWaitDialog and showPayError.
 */
package com.braveren.android.sdk.account;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.braveren.android.sdk.request.OrderQueryRequest;
import com.braveren.android.sdk.request.RequestContext;
import com.braveren.android.sdk.request.UserInfoRequest;
import com.braveren.android.sdk.config.RequestConfig;
import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.HttpDispatcher;
import com.braveren.android.sdk.util.LoginManager;
import com.braveren.android.sdk.util.ResultCallback;
import com.braveren.android.sdk.widget.LoadingDialog;
import com.braveren.android.sdk.widget.ScrollForeverTextView;

public class RechargeView extends ScrollView {
	private Integer appId;
	private String channelId;
	private String gameId;
	private String serverId;
	private String roleId;
	private String extraData;
	Activity activity;
	private String gameName;
	private String accountName;
	private Integer userId;
	private String token;
	private String secret;
	private WalletView walletView;
	View contentView;
	View headerView;
	/**
	 * Package-visible so callbacks can write them; this class never assigns titleText or
	 * balanceText itself.
	 */
	ScrollForeverTextView titleText;
	TextView balanceText;
	ImageView dividerView;
	int dialogIcon = android.R.drawable.ic_dialog_info;
	protected LoadingDialog waitDialog;
	protected LoadingDialog progressDialog;

	public RechargeView(Activity context, String gamename, String extra,
			String account, Integer appId, String channelId, String token,
			String gameId, String roleId, String serverId, Integer userId,
			String secret, Handler handler, boolean flag) {
		super(context);
		activity = context;
		accountName = account;
		extraData = extra;
		this.appId = appId;
		this.channelId = channelId;
		gameName = gamename;
		this.token = token;
		this.gameId = gameId;
		this.userId = userId;
		this.roleId = roleId;
		this.serverId = serverId;
		this.secret = secret;

		// Built before showAccount, which writes into titleText.
		walletView = new WalletView(this, context);
		walletView.setOrientation(LinearLayout.VERTICAL);
		addView(walletView);
		showAccount();
		// balanceCallback is a field initializer, so it is already set when this constructor call
		// sends the request.
		loadBalance();
	}

	private void showAccount() {
		String title = "亲,您的账号：%s";
		// A literal replace, e.g. account "abc" yields the title ending in "abc"; a null
		// accountName makes replace throw.
		title = title.replace("%s", accountName);
		titleText.setText(title);
	}

	final void queryOrder(String orderId) {
		int timeStamp = CommonUtil.getTimestamp();
		// E.g. userId 5, token "t", serverId "s", gameId "g", appId 9, account "a", time 100,
		// secret "k" give "5tsg9a100k", which toLowerMd5 hashes. loadBalance builds the same
		// string.
		String raw = userId + token + serverId + gameId + appId + accountName
				+ timeStamp + secret;
		String sign = CommonUtil.toLowerMd5(raw);
		OrderQueryRequest request = new OrderQueryRequest(appId,
				"0", userId, sign, timeStamp, token, gameId,
				serverId, accountName, orderId, "1");
		String url = "https://gamesdk.example/sdk/ext/sy_order_query.php";
		RequestContext context = new RequestContext(url, activity, request,
				new RequestConfig());

		HttpDispatcher.send(activity, context, new PayQueryCallback(this));
	}

	final boolean checkLogin() {
		// Toasts a login prompt when logged out; callers get false and must stop the recharge
		// themselves.
		boolean isLogin = LoginManager.getInstance().isLoggedIn(activity,secret);
		if (!isLogin) {
			Toast.makeText(activity, "请先登录，再进行充值.", Toast.LENGTH_SHORT).show();
		}

		return isLogin;
	}

	final void loadBalance() {
		showProgress();
		int timeStamp = CommonUtil.getTimestamp();
		String raw = userId + token + serverId + gameId + appId + accountName
				+ timeStamp + secret;
		String sign = CommonUtil.toLowerMd5(raw);
		UserInfoRequest request = new UserInfoRequest(appId,
				"0", userId, sign, timeStamp, token, gameId,
				serverId, accountName);
		String url = "https://gamesdk.example/sdk/ext/get_user_money.php";
		RequestContext context = new RequestContext(url, activity, request,
				new RequestConfig());

		HttpDispatcher.send(activity, context, balanceCallback);
	}

	private void showProgress() {
		// Created once and reused, and it cannot be cancelled by back or outside touch.
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(activity);
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
		}
		progressDialog.show();
	}

	final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	final void dismissWaitDialog() {
		// Nothing in this class creates waitDialog; while it is null this does nothing.
		if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
		}
	}

	/**
	 * Initialized as fields, so they exist before the constructor body runs.
	 */
	private ResultCallback balanceCallback = new BalanceCallback(this);
	private ResultCallback orderCallback = new OrderQueryCallback(this);

	final void showPayError() {
		CommonUtil.showAlertDialog(activity, "提示", "支付失败", dialogIcon, null,
				null, false);

	}
}

/*
 * Bridges SDKInterface to the FGwan SDK. init builds the FGwan object from the bean's appid and
 * appkey fields, so setInitBean must come first. Login stores the activity and posts a
 * GwanLoginRunnable to the main looper, while logout, exitGame and exitSDK each start a new thread
 * with a different task. Recharge keeps the callback in mRechargeCallBack, posts signed pay
 * parameters and hands the reply to GwanPayHandler with the quota and product code.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fgwansdk.FGwan;
import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.entity.SDKInterface;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.ParamsSigner;

public class _5g implements SDKInterface {
	InitBean mInitBean;
	/**
	 * Set only by login, not by init.
	 */
	Context context;
	/**
	 * Package-visible and overwritten by each recharge, so only the latest callback is held.
	 */
	RechargeCallBack mRechargeCallBack;
	FGwan mFGwan;

	@Override
	public void setInitBean(InitBean bean) {
		this.mInitBean = bean;
	}

	@Override
	public void init(Activity activity, String gameId, InitCallBack callBack,
			boolean debug, int flags) {
		mFGwan = new FGwan(activity, mInitBean.appid,
				mInitBean.appkey);
		callBack.initSuccess("init successful", "");
	}

	@Override
	public void login(Activity activity, final LoginCallBack callBack) {
		this.context = activity;
		// Posting to the main looper makes the login runnable run on the UI thread, whichever
		// thread calls login.
		new Handler(Looper.getMainLooper()).post(new GwanLoginRunnable(this,
				activity, callBack));
	}

	@Override
	public void logout(LogoutCallBack callBack) {
		new Thread(new GwanLogoutTaskThird(this)).start();
		// Reported right after the thread starts, without waiting for it to finish.
		callBack.logoutCallBack();
	}

	@Override
	public void recharge(Activity activity, String productCode,
			String productName, String productPrice, String productOrderId,
			RechargeCallBack callBack) {
		// Passes 0f straight through; no amount chooser runs in this adapter.
		rechargeByQuota(activity, productCode, productName, productPrice,
				productOrderId, 0f, callBack);
	}

	@Override
	public void
			rechargeByQuota(Activity activity, String productCode,
					String productName, String productPrice,
					String productOrderId, Float quota, RechargeCallBack callBack) {
		this.mRechargeCallBack = callBack;

		String url = "https://gameportal.example/sdk/partner/init_pay.php";
		RequestParams params = new RequestParams();
		params = ParamsSigner.buildPayParams(activity, params, productCode, "alipay", quota,
				productName, productPrice, productOrderId);
		HttpClient.request(url, params, new GwanPayHandler(this, quota,
				productCode));
	}

	@Override
	public void exitGame(Context pageActivity) {
		new Thread(new GwanLogoutTask(this)).start();
	}

	@Override
	public void exitSDK() {
		new Thread(new GwanLogoutTaskSecond(this)).start();
	}

	@Override
	public void sendServerStatics(Activity activity, String serverId) {

	}

	@Override
	public void enterBBS(Activity activity) {

	}

	@Override
	public void enterUserCenter(Activity activity,
			LogoutCallBack logoutCallBack) {

	}
}

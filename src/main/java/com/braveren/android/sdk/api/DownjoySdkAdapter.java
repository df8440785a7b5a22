/*
 * Bridges the shared SDKInterface calls to the Downjoy SDK. init must run after setInitBean,
 * because it reads the merchant id, app id, server sequence number and key from the bean to create
 * the Downjoy instance. login and logout then use that instance with the activity saved in
 * context. A recharge without an amount first opens an amount chooser through ParamsSigner, and
 * RechargeRetryListener then calls rechargeByQuota again with the chosen sum. That call builds
 * signed pay parameters, posts them to the pay-initialisation URL and hands the reply to
 * DownjoyPayListener.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.content.Context;

import com.downjoy.Downjoy;
import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.entity.SDKInterface;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.ParamsSigner;

public class DownjoySdkAdapter implements SDKInterface {
	/**
	 * Static, so the instance created by the latest init is shared by every adapter object; login
	 * and logout dereference it, so init must have run first.
	 */
	static Downjoy downjoy;
	Context context;
	private InitBean initBean;

	@Override
	public void setInitBean(InitBean initBean) {
		this.initBean = initBean;
	}

	@SuppressWarnings("static-access")
	@Override
	public void init(Activity activity, String gameId, InitCallBack callBack,
			boolean debug, int flags) {
		this.context = activity;
		downjoy = Downjoy.getInstance(context, initBean.getMerchantId(),
				initBean.getAppid(), initBean.getServerSeqNum(),
				initBean.getAppkey());
		// Success is reported as soon as getInstance returns; this method has no failure path to
		// report.
		callBack.initSuccess("初始化成功", "");
	}

	/**
	 * Uses the context saved by init, not the activity argument.
	 */
	@Override
	public void login(Activity activity, final LoginCallBack callBack) {
		downjoy.openLoginDialog(context, new DownjoyLoginListener(this,
				callBack));

	}

	@Override
	public void logout(LogoutCallBack callBack) {
		// The callback is told at once, without waiting for the Downjoy logout listener.
		downjoy.logout(context, new DownjoyLogoutListener(this));
		callBack.logoutCallBack();
	}

	/**
	 * Always passes 0f, so every plain recharge goes through the amount chooser first.
	 */
	@Override
	public void recharge(Activity activity, String productCode,
			String productName, String productPrice, String productOrderId,
			RechargeCallBack callBack) {
		rechargeByQuota(activity, productCode, productName, productPrice,
				productOrderId, 0f, callBack);
	}

	@SuppressWarnings("static-access")
	@Override
	public void
			rechargeByQuota(Activity activity, String productCode,
					String productName, String productPrice,
					String productOrderId, Float quota, RechargeCallBack callBack) {
		// The chooser's amount comes back through RechargeRetryListener, e.g. 30 arrives as 30.0f
		// and takes the else branch.
		if (quota == 0) {
			// no amount given: let the user choose one, then retry with it
			ParamsSigner.chooseAmount(activity, new RechargeRetryListener(this, activity, productCode,
					productName, productPrice, productOrderId, callBack));
		} else {
			RequestParams params = new RequestParams();
			// The pay channel is fixed to "alipay"; quota is the non-zero amount chosen or passed
			// in.
			params = ParamsSigner.buildPayParams(activity, params, productCode,
					"alipay", quota, productName, productPrice,
					productOrderId);
			HttpClient.request("https://gameportal.example/sdk/partner/init_pay.php",
					params, new DownjoyPayListener(this, callBack));

		}
	}

	@Override
	public void exitGame(Context pageActivity) {
	}

	@Override
	public void exitSDK() {
	}

	@Override
	public void sendServerStatics(Activity activity, String serverId) {

	}

	@Override
	public void enterUserCenter(Activity activity,
			LogoutCallBack logoutCallBack) {

	}

	@Override
	public void enterBBS(Activity activity) {

	}

}

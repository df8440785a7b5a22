/*
 * Recharge screen for a fixed amount. initData reuses the parent setup, then locks the amount
 * field to the manager's money value. Submitting orders that amount with a callback chosen by pay
 * index. The balance response goes to QuotaBalanceCallback rather than to the parent's own
 * handler.
 */
package com.braveren.android.sdk.ui;

import android.os.Handler;
import android.widget.TextView;

import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.util.ResultCallback;

/**
 * 按指定金额充值：金额由游戏给定，不可修改；支付宝类方式由支付插件完成，卡类和余额支付由服务器完成
 */
public class RechargeByQuotaActivity extends RechargeActivity {
	RechargeCallBack rechargeCallBack;
	Handler handler = new PayResultHandler(this);
	float quota;
	int payIndex;
	TextView quotaBalanceCountTextView;

	@Override
	protected void initData() {
		// Set before super.initData, so the alias already exists when loadBalance sends the
		// balance request for index 12.
		quotaBalanceCountTextView = moneyText;
		super.initData();
		rechargeCallBack = callback;
		payIndex = payType;
		quota = _37WanPayManager.getInstance().getMoney();
		customAmountEdit.setEnabled(false);
		customAmountEdit.setText(String.valueOf(quota));
		// Refreshes the amount and ratio labels directly for the fixed value.
		setAmount(String.valueOf(quota));
	}

	@Override
	protected void initListeners() {
		submitButton.setOnClickListener(new QuotaRechargeClickListener(this));
		backButton.setOnClickListener(new BackPressListener(this));
		faqButton.setOnClickListener(new PayFaqListener(this));
	}

	@Override
	ResultCallback balanceCallback() {
		return new QuotaBalanceCallback(this);
	}

	void updateRatioText(RechargeByQuotaActivity activity) {
		activity.showRatioHint(String.valueOf(activity.quota));
	}

	void submitPay() {
		// A quota of 6 becomes "6.0", which is sent as the money string.
		String money = String.valueOf(quota);
		// Index 0 uses OrderInfoCallback, card types 5 to 9 use RechargeOrderCallback, 12 uses
		// RechargeErrorCallback and all others use PaymentCallback; every branch posts the same
		// order.
		if (payIndex == 0) {
			send(ORDER_URL, buildOrder(money), new OrderInfoCallback(this));
		} else if (isCardPay()) {
			send(ORDER_URL, buildOrder(money), new RechargeOrderCallback(this));
		} else if (payIndex == 12) {
			send(ORDER_URL, buildOrder(money), new RechargeErrorCallback(this));
		} else {
			send(ORDER_URL, buildOrder(money), new PaymentCallback(this));
		}
	}

	void openWallet() {
		openWalletPage();
	}

	void hideDialog() {
		dismissProgress();
	}

	void hideLoading() {
		dismissProgress();
	}
}

package com.braveren.android.sdk.account;

import android.os.CountDownTimer;

class RefreshTimer extends CountDownTimer {
	final WalletView owner;
	RefreshTimer(WalletView paramRechargeView, long paramLong1,
			long paramLong2) {
		super(paramLong1, paramLong2);
		owner = paramRechargeView;
	}

	@Override
	public void onFinish() {
		// Turns the button back on after the 60 second cooldown.
		owner.refreshButton.setClickable(true);
		owner.refreshButton.setText("刷新");
	}

	@Override
	public void onTick(long paramLong) {
		// Shows the whole seconds left, e.g. 59000 ms shows "59秒".
		owner.refreshButton.setText(new StringBuilder().append(
				paramLong / 1000L).append("秒").toString());
	}
}

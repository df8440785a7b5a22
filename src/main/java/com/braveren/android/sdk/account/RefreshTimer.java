/*
 * Counts down the refresh button's lockout, showing the seconds left, and re-enables the button
 * when time runs out.
 */
package com.braveren.android.sdk.account;

import android.os.CountDownTimer;

class RefreshTimer extends CountDownTimer {
	final WalletView owner;
	RefreshTimer(WalletView owner, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onFinish() {
		owner.refreshButton.setClickable(true);
		owner.refreshButton.setText("刷新");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59500 ms shows as 59秒.
		owner.refreshButton.setText(millisUntilFinished / 1000L + "秒");
	}
}

/*
 * Re-runs GiftPanel.loadGifts on click; GiftWelcomeHeader attaches it to the empty-list tip.
 */
package com.braveren.android.sdk.account;

import android.view.View;

class GiftRetryListener implements View.OnClickListener {
	final GiftPanel owner;

	GiftRetryListener(GiftPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.loadGifts();
	}
}

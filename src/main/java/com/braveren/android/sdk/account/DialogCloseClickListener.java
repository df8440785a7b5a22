/*
 * Closes GameRecommendationPage's dialog on click, only when it exists and is showing, so earlier
 * or repeated clicks do nothing.
 */
package com.braveren.android.sdk.account;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {
	final GameRecommendationPage owner;

	DialogCloseClickListener(GameRecommendationPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.dialog != null && owner.dialog.isShowing()) {
			owner.dialog.dismiss();
		}
	}
}

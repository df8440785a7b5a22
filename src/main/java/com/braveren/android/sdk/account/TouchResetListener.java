/*
 * Requests page 0 of GameRecommendationPage's list for every touch event delivered, including each
 * move event. Returns false so the touched view still handles the event.
 */
package com.braveren.android.sdk.account;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class TouchResetListener implements View.OnTouchListener {
	final GameRecommendationPage owner;

	TouchResetListener(GameRecommendationPage owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.i("my", "onTouch---");

		owner.requestPage(0, owner.pageSize);
		return false;
	}
}

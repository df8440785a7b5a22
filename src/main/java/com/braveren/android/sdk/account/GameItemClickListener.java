/*
 * Handles a click on a row of the recommendation list. It takes the row's GameInfo and has
 * GameRecommendationPage compute dialog layout params and prepare its clause view for that game.
 * It then shows a full-screen translucent dialog holding that view, and creates the dialog only on
 * the first click.
 */
package com.braveren.android.sdk.account;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.braveren.android.sdk.request.GameInfo;

class GameItemClickListener implements AdapterView.OnItemClickListener {
	final GameRecommendationPage owner;

	GameItemClickListener(GameRecommendationPage owner) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Log.i("my", "onItemClick---");
		// The position is shifted down by one, treating row 0 as not backed by the adapter;
		// clicking position 3 reads adapter item 2.
		GameInfo gameInfo = (GameInfo) owner.adapter
				.getItem(position - 1);
		owner.dialogLayoutParams = owner.getDialogLayoutParams();
		owner.showClauseDialog(gameInfo);
		// clauseView is added only when the dialog is created, so later clicks reuse the same
		// dialog and content view.
		if (owner.dialog == null) {
			owner.dialog = new Dialog(owner.activity,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			owner.dialog.addContentView(owner.clauseView,
					owner.dialogLayoutParams);
		}

		if (!owner.dialog.isShowing()) {
			owner.dialog.show();
		}
	}
}

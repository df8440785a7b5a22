/*
 * Hands the game bound to one more-games row to the adapter's item click listener when the row's
 * button is tapped; with no listener set, taps are ignored.
 */
package com.braveren.android.sdk.adapter;

import android.view.View;

import com.braveren.android.sdk.request.GameInfo;

class DownloadClickListener implements View.OnClickListener {

    final MoreGamesAdapter adapter;
    private final GameInfo item;

    DownloadClickListener(MoreGamesAdapter adapter, GameInfo gameInfo){
        this.adapter = adapter;
        item = gameInfo;
    }

	@Override
	public void onClick(View v) {
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onItemClick(item);
		}
	}
}

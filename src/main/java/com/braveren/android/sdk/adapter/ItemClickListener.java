/*
 * Callback that MoreGamesAdapter invokes with the game whose row button was tapped.
 */
package com.braveren.android.sdk.adapter;

import com.braveren.android.sdk.request.GameInfo;

public interface ItemClickListener{
	public void onItemClick(GameInfo gameInfo);
}

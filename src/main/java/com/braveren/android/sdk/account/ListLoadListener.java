/*
 * Pages GameRecommendationPage's list. refresh restarts at page 0 in replace mode, and loadMore
 * advances pageStart in append mode. Both then request that page with pageSize.
 */
package com.braveren.android.sdk.account;

import com.braveren.android.sdk.listview.ListViewListener;

class ListLoadListener implements ListViewListener {
	final GameRecommendationPage owner;

	ListLoadListener(GameRecommendationPage owner) {
		this.owner = owner;
	}

	@Override
	public void refresh() {
		owner.pageStart = 0;
		owner.replaceMode = true;
		owner.requestPage(owner.pageStart, owner.pageSize);
	}

	@Override
	public void loadMore() {
		// Incremented before the request, so successive loads ask for pages 1, 2, 3 after an
		// initial 0.
		owner.pageStart++;
		owner.replaceMode = false;
		owner.requestPage(owner.pageStart, owner.pageSize);
	}
}

package com.braveren.android.sdk.account;

import com.braveren.android.sdk.listview.ListViewListener;

class ListLoadListener implements ListViewListener {
	final GiftDialogHost owner;

	ListLoadListener(GiftDialogHost owner) {
		this.owner = owner;
	}

	@Override
	public void refresh() {
		owner.page = 0;
		owner.refreshing = true;
		owner.loadPage(owner.page, owner.loadParams);
	}

	@Override
	public void loadMore() {
		owner.page++;
		owner.refreshing = false;
		owner.loadPage(owner.page, owner.loadParams);
	}
}

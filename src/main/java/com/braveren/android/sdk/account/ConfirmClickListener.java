/*
 * Forwards a tap on the confirm button to AccountPage.submit.
 */
package com.braveren.android.sdk.account;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final AccountPage page;

	ConfirmClickListener(AccountPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.submit();
	}
}

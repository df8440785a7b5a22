/*
 * Keeps the amount label in step with typed input: after every edit it shows the entered text in
 * red as the recharge amount and drops any grid selection.
 */
package com.braveren.android.sdk.account;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
	  final WalletView owner;
	AmountTextWatcher(WalletView owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s) {
		owner.amountView.setText(Html.fromHtml("您的充值金额为(元):"
				+ "<font color=\"#ff0000\">" + s + "</font>元"));
		// -1 means the typed amount is in use; the check skips the grid redraw when nothing was
		// selected.
		if (owner.selectedIndex != -1) {
			owner.selectedIndex = -1;
			owner.adapter.notifyDataSetInvalidated();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s,
			int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s,
			int start, int before, int count) {
	}
}

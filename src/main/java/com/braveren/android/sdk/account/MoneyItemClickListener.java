/*
 * Makes a tapped grid amount the selected recharge amount, then updates the label and the grid
 * highlight.
 */
package com.braveren.android.sdk.account;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

class MoneyItemClickListener implements AdapterView.OnItemClickListener {
	final WalletView owner;

	MoneyItemClickListener(WalletView owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The field is cleared first because its watcher resets selectedIndex to -1, which the
		// next line then overrides.
		owner.customAmountEdit.setText("");

		owner.selectedIndex = position;
		owner.amountView.setText(Html.fromHtml("您的充值金额为(元):"
				+ "<font color=\"#ff0000\">" + owner.adapter.getAmounts()[position] + "</font>元"));
		owner.adapter.notifyDataSetInvalidated();

	}
}

/*
 * Caches a grid cell's amount label, stored in the cell's tag.
 */
package com.braveren.android.sdk.account;

import android.widget.TextView;

class MoneyViewHolder {
	final MoneyAdapter adapter;
	TextView label;

	MoneyViewHolder(MoneyAdapter adapter) {
		this.adapter = adapter;
	}
}

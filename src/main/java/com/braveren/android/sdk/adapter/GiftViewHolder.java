/*
 * Caches the child views of one inflated gift row, stored as the row's tag, so getView looks them
 * up once per inflation.
 */
package com.braveren.android.sdk.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GiftViewHolder {
	TextView nameView;
	TextView numView;
	TextView contentView;
	TextView introView;
	Button actionButton;
	LinearLayout itemBackground;

	final GiftAdapter adapter;


	public GiftViewHolder(GiftAdapter adapter){
		this.adapter = adapter;
	}

}

/*
 * Holds the looked-up child views of one more-games row, stored as its tag so recycled rows skip
 * findViewById.
 */
package com.braveren.android.sdk.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class MoreGamesViewHolder {

    final MoreGamesAdapter adapter;

    MoreGamesViewHolder(MoreGamesAdapter adapter){
        this.adapter = adapter;
    }

    public Button button;
	public ImageView icon;
	public TextView name,summary,size,category;
}

/*
 * Adapts a list of payment-channel names to TextView rows. Each row looks up its name's index in
 * ConstantsHolder.channelNames and uses the owner's channelKeys entry at that index as a drawable
 * name. The orientation given at construction puts the icon to the left in landscape, above
 * otherwise.
 */
package com.braveren.android.sdk.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.ConstantsHolder;
import com.braveren.android.sdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 充值方式列表：每项为充值方式的图标和名称；横屏时图标在左，竖屏时图标在上
 */
class ChannelAdapter extends BaseAdapter {
    final RechargeSelectActivity owner;
    private final ArrayList options;
    private final Activity activity;
    private final int orientation;

    ChannelAdapter(RechargeSelectActivity owner, ArrayList options, Activity activity, int orientation) {
        this.owner = owner;
        this.options = options;
        this.activity = activity;
        this.orientation = orientation;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses the recycled view, which is a TextView since this adapter creates only TextViews.
        TextView item = view == null ? new TextView(activity) : (TextView) view;
        String name = (String) options.get(position);
        // channelKeys must run parallel to channelNames: a name at index 2 of channelNames takes
        // channelKeys[2] as its icon name.
        int icon = ResourceUtil.getDrawableId(activity,
                owner.channelKeys[Arrays.asList(ConstantsHolder.channelNames).indexOf(name)]);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            item.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        } else {
            item.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        item.setText(name);
        item.setTextColor(Color.BLACK);
        item.setGravity(Gravity.CENTER);
        // 8dp top and bottom padding, converted to pixels for this screen's density.
        item.setPadding(0, CommonUtil.dpToPx(activity, 8), 0, CommonUtil.dpToPx(activity, 8));
        return item;
    }
}

/*
 * Builds the body of a GiftPanel. It inflates the welcome layout into the panel's welcomeView,
 * creates a header row greeting the user, and wires that layout's list, adapter and empty-state
 * tip into the panel's fields. The panel's callbacks toggle listView and emptyTip later, so these
 * must exist before any reply arrives.
 */
package com.braveren.android.sdk.account;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braveren.android.sdk.adapter.GiftAdapter;
import com.braveren.android.sdk.util.ResourceUtil;
import com.braveren.android.sdk.widget.ScrollForeverTextView;
import com.braveren.android.sdk.listview.XListView;

class GiftWelcomeHeader extends LinearLayout {
	final GiftPanel owner;

	public GiftWelcomeHeader(GiftPanel giftPanel, Context context) {
		super(context);
		owner = giftPanel;
		// welcomeView is stored before initViews runs, because initViews looks up the list and the
		// tip inside it.
		giftPanel.welcomeView = inflate(
				context,
				ResourceUtil
						.getLayout(context, "sq_person_gift_welcome"),
				null);
		addView(giftPanel.welcomeView, new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		initViews();
	}

	private void initViews() {
		// The greeting row is inflated without a parent and attached as the list's header, so it
		// scrolls with the gifts.
		View headerView = inflate(
				owner.activity,
				ResourceUtil.getLayout(owner.activity,
						"sq_person_gift_welcome_item"), null);
		LinearLayout welcomeBg = (LinearLayout) headerView.findViewById(ResourceUtil.getId(
				owner.activity, "sq_person_gift_welcome_bg"));
		welcomeBg.setBackgroundColor(Color.parseColor("#B6BDC0"));

		ScrollForeverTextView welcomeLabel = (ScrollForeverTextView) headerView
				.findViewById(ResourceUtil.getId(owner.activity,
						"sq_person_gift_welcome_tv_title"));
		welcomeLabel.setTextColor(Color.BLACK);
		welcomeLabel.setTextSize(16);
		welcomeLabel.setText("尊敬的: " + owner.userName + " , 欢迎使用游戏礼包！");

		owner.listView = (XListView) owner.welcomeView
				.findViewById(ResourceUtil.getId(owner.activity,
						"sq_person_gift_welcome_xlistview"));
		// The adapter receives the same ids, session key and secret as the panel.
		owner.adapter = new GiftAdapter(owner.activity, owner.appId, owner.serverId,
				owner.userName, owner.channel, owner.gameId, owner.sessionKey,
				owner.secret);
		// Header added before setAdapter; on older Android releases ListView refuses addHeaderView
		// once an adapter is set.
		owner.listView.addHeaderView(headerView);
		owner.listView.setAdapter(owner.adapter);
		// Pull refresh and load-more are off; the list changes only through loadGifts.
		owner.listView.setPullRefreshEnable(false);
		owner.listView.setPullLoadEnable(false);
		owner.listView.setDivider(null);
		owner.listView.setDividerHeight(0);
		owner.listView.setFadingEdgeLength(0);
		// A transparent cache hint avoids a solid fill behind rows while scrolling.
		owner.listView.setCacheColorHint(0);
		owner.emptyTip = (RelativeLayout) owner.welcomeView
				.findViewById(ResourceUtil.getId(owner.activity,
						"sq_person_gift_welcome_empty_tip_include"));
		owner.tipText = (TextView) owner.emptyTip
				.findViewById(ResourceUtil.getId(owner.activity,
						"sq_person_gift_welcome_tip_text"));
		owner.tipText.setText("网络状况不稳定,点击继续获取礼包!");
		
		// Tapping the tip reloads the gifts.
		owner.emptyTip.setOnClickListener(owner.retryListener);
	}
}

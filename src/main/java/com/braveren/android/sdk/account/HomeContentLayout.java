/*
 * Builds the vertical content of the personal-center page: a welcome header and four tappable
 * rows, separated by thin line images. The rows and the welcome text are stored in HomePage's
 * package fields, so HomePage can only use welcomeText after this constructor returns. bindItems
 * fills in each row's icons and label, and onClick sends a tap on a row to the matching
 * PageListener method.
 */
package com.braveren.android.sdk.account;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.ResourceUtil;
import com.braveren.android.sdk.widget.ScrollForeverTextView;

class HomeContentLayout extends LinearLayout implements View.OnClickListener {
	final HomePage page;

	/**
	 * Inflated header that bindItems searches for the welcome text view.
	 */
	private View welcomeView;

	private ImageView topLine, divider1, divider2, divider3, divider4,
			extraLine, bottomLine;

	public HomeContentLayout(HomePage page, Activity activity) {
		super(activity);
		this.page = page;

		// All four rows come from the same item layout, each as its own inflated copy. They are
		// inflated without a parent, so their size comes from the LayoutParams given to addView
		// below.
		page.changePasswordItem = inflate(activity, ResourceUtil.getLayout(
				activity, "sq_person_center_item"), null);
		page.bindPhoneItem = inflate(activity, ResourceUtil.getLayout(activity,
				"sq_person_center_item"), null);
		page.customerServiceItem = inflate(activity, ResourceUtil.getLayout(
				activity, "sq_person_center_item"), null);
		page.walletItem = inflate(activity, ResourceUtil.getLayout(activity,
				"sq_person_center_item"), null);
		welcomeView = inflate(activity, ResourceUtil.getLayout(activity,
				"sq_person_center_welcome"), null);
		topLine = new ImageView(activity);
		topLine.setBackgroundColor(0xFFF7F7F7);
		topLine.setScaleType(ImageView.ScaleType.FIT_XY);
		topLine.setImageResource(ResourceUtil.getDrawable(activity,
				"sq_person_center_line"));
		divider1 = new ImageView(activity);
		divider1.setBackgroundColor(Color.parseColor("#FFFFFF"));
		divider1.setScaleType(ImageView.ScaleType.FIT_XY);
		divider1.setImageResource(ResourceUtil.getDrawable(activity,
				"sq_person_center_line"));
		divider2 = new ImageView(activity);
		divider2.setBackgroundColor(Color.parseColor("#FFFFFF"));
		divider2.setScaleType(ImageView.ScaleType.FIT_XY);
		divider2.setImageResource(ResourceUtil.getDrawable(activity,
				"sq_person_center_line"));
		divider3 = new ImageView(activity);
		divider3.setBackgroundColor(Color.parseColor("#FFFFFF"));
		divider3.setScaleType(ImageView.ScaleType.FIT_XY);
		divider3.setImageResource(ResourceUtil.getDrawable(activity,
				"sq_person_center_line"));
		divider4 = new ImageView(activity);
		divider4.setBackgroundColor(Color.parseColor("#FFFFFF"));
		divider4.setScaleType(ImageView.ScaleType.FIT_XY);
		divider4.setImageResource(ResourceUtil.getDrawable(activity,
				"sq_person_center_line"));
		extraLine = new ImageView(activity);
		extraLine.setScaleType(ImageView.ScaleType.FIT_XY);
		extraLine.setImageResource(ResourceUtil.getDrawable(activity,
				"sq_person_center_line"));

		// The dividers between rows are indented on the left: 85dp when page.extended is true,
		// 75dp otherwise. divider1, under the header, is not indented.
		int leftPadding;

		if (page.extended) {
			leftPadding = CommonUtil.dpToPx(activity, 85);
		} else {
			leftPadding = CommonUtil.dpToPx(activity, 75);
		}

		divider1.setPadding(0, 0, 0, 0);
		divider2.setPadding(leftPadding, 0, 0, 0);

		divider3.setPadding(leftPadding, 0, 0, 0);
		divider4.setPadding(leftPadding, 0, 0, 0);
		extraLine.setPadding(0, 0, 0, 0);

		bottomLine = new ImageView(activity);
		bottomLine.setBackgroundColor(0xFFF7F7F7);
		bottomLine.setScaleType(ImageView.ScaleType.FIT_XY);
		bottomLine.setImageResource(ResourceUtil.getDrawable(activity,
				"sq_person_center_line"));

		// Children are added top to bottom in this order: header, divider1, password, divider2,
		// bind phone, divider3, wallet, divider4, customer service, bottom line. Divider heights
		// of 2 are raw pixels, not dp.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		addView(welcomeView, layoutParams);
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				2);
		addView(divider1, layoutParams);
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		addView(page.changePasswordItem, layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				2);
		addView(divider2, layoutParams);
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		addView(page.bindPhoneItem, layoutParams);
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				2);
		addView(divider3, layoutParams);
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		addView(page.walletItem, layoutParams);
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				2);
		addView(divider4, layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		addView(page.customerServiceItem, layoutParams);

		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				2);
		addView(bottomLine, layoutParams);

		// Must run after the rows are inflated, since bindItems looks up child views inside each
		// of them.
		this.bindItems();
		page.bindPhoneItem.setOnClickListener(this);
		page.changePasswordItem.setOnClickListener(this);
		page.customerServiceItem.setOnClickListener(this);
		page.walletItem.setOnClickListener(this);
	}

	/**
	 * Stores the header's text view in page.welcomeText and styles it; the text set here is
	 * replaced by HomePage.showWelcome right after construction.
	 */
	private void bindItems() {
		page.welcomeText = (ScrollForeverTextView) welcomeView
				.findViewById(ResourceUtil.getId(page.activity,
						"sq_person_center_welcome_text"));

		page.welcomeText.setText("尊敬的：%s\n为保障您的账号安全，请尽快完善您的资料!".replace("s%", ""));
		// Height is 10dp converted to pixels by CommonUtil.dpToPx.
		page.welcomeText.setHeight(CommonUtil.dpToPx(page.activity, 10));
		page.welcomeText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		page.welcomeText.setTextColor(Color.parseColor("#A8A8A8"));
		// The same 20dp value is used for left and right padding.
		int leftPadding = CommonUtil.dpToPx(page.activity, 20);
		page.welcomeText.setPadding(leftPadding, 0, leftPadding, 0);

		// Each item looks up the same three child ids within its own inflated view.
		ImageView passwordLeftIcon = (ImageView) page.changePasswordItem
				.findViewById(ResourceUtil.getId(page.activity,
						"sq_person_center_item_ic_left"));

		passwordLeftIcon.setImageResource(ResourceUtil.getDrawable(page.activity,
				"sq_person_center_logout_icon"));

		ImageView passwordRightIcon = (ImageView) page.changePasswordItem
				.findViewById(ResourceUtil.getId(page.activity,
						"sq_person_center_item_ic_right"));

		passwordRightIcon.setImageResource(ResourceUtil.getDrawable(
				page.activity, "sq_person_center_arrow_icon"));

		TextView passwordText = (TextView) page.changePasswordItem
				.findViewById(ResourceUtil.getId(page.activity,
						"sq_person_center_item_tv"));

		// The label for each row is set in code rather than taken from the item layout, which all
		// four rows share.
		passwordText.setText("修改密码");

		ImageView bindPhoneLeftIcon = (ImageView) page.bindPhoneItem
				.findViewById(ResourceUtil.getId(page.activity,
						"sq_person_center_item_ic_left"));

		bindPhoneLeftIcon.setImageResource(ResourceUtil.getDrawable(
				page.activity, "sq_person_account_binding_phone"));

		ImageView bindPhoneRightIcon = (ImageView) page.bindPhoneItem
				.findViewById(ResourceUtil.getId(page.activity,
						"sq_person_center_item_ic_right"));

		bindPhoneRightIcon.setImageResource(ResourceUtil.getDrawable(
				page.activity, "sq_person_center_arrow_icon"));

		TextView bindPhoneText = (TextView) page.bindPhoneItem
				.findViewById(ResourceUtil.getId(page.activity,
						"sq_person_center_item_tv"));

		bindPhoneText.setText("绑定手机");

		ImageView customerServiceLeftIcon = (ImageView) page.customerServiceItem
				.findViewById(ResourceUtil.getId(page.activity,
						"sq_person_center_item_ic_left"));

		customerServiceLeftIcon.setImageResource(ResourceUtil.getDrawable(
				page.activity, "sq_person_center_sq_iocn"));

		ImageView customerServiceRightIcon = (ImageView) page.customerServiceItem
				.findViewById(ResourceUtil.getId(page.activity,
						"sq_person_center_item_ic_right"));

		customerServiceRightIcon.setImageResource(ResourceUtil.getDrawable(
				page.activity, "sq_person_center_arrow_icon"));

		TextView customerServiceText = (TextView) page.customerServiceItem
				.findViewById(ResourceUtil.getId(page.activity,
						"sq_person_center_item_tv"));

		customerServiceText.setText("客服中心");

		ImageView walletLeftIcon = (ImageView) page.walletItem
				.findViewById(ResourceUtil.getId(page.activity,
						"sq_person_center_item_ic_left"));

		walletLeftIcon.setImageResource(ResourceUtil.getDrawable(
				page.activity, "sq_person_center_wallet_icon"));

		ImageView walletRightIcon = (ImageView) page.walletItem
				.findViewById(ResourceUtil.getId(page.activity,
						"sq_person_center_item_ic_right"));

		walletRightIcon.setImageResource(ResourceUtil.getDrawable(
				page.activity, "sq_person_center_arrow_icon"));

		TextView walletText = (TextView) page.walletItem
				.findViewById(ResourceUtil.getId(page.activity,
						"sq_person_center_item_tv"));

		walletText.setText("我的钱包");
	}

	/**
	 * The listener is read at tap time, so calling setListener after construction still takes
	 * effect. A tap does nothing while no listener is set, and a view that matches none of the
	 * four rows is ignored.
	 */
	@Override
	public void onClick(View v) {
		if (page.listener != null) {
			if (v.equals(page.changePasswordItem)) {
				page.listener.onChangePassword(v);
			}else if(v.equals(page.bindPhoneItem)){
				page.listener.onBindPhone(v);
			}else if(v.equals(page.customerServiceItem)){
				page.listener.onCustomerService(v);
			}else if(v.equals(page.walletItem)){
				page.listener.onWallet(v);
			}
		}
	}

}

/*
 * ScrollView that hosts a HomeContentLayout and fills the user name into its welcome line.
 * activity, username and extended must be set before the content is built, because
 * HomeContentLayout reads page.activity and page.extended while it builds.
 */
package com.braveren.android.sdk.account;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.widget.ScrollForeverTextView;

public class HomePage extends ScrollView {
	public static String TAG = "PersonCenter";
	/**
	 * Set by HomeContentLayout during construction and compared against in its onClick.
	 */
	View changePasswordItem,bindPhoneItem,customerServiceItem,walletItem;
	ScrollForeverTextView welcomeText;
	Activity activity;
	PageListener listener;
	boolean extended = true;
	private String username;
	private HomeContentLayout content;

	public HomePage(Activity activity, String username, boolean extended) {
		super(activity);
		this.activity = activity;
		this.username = username;
		this.extended = extended;
		content = new HomeContentLayout(this, activity);
		content.setOrientation(LinearLayout.VERTICAL);
		addView(content);
		setPadding(0, 0, 0, CommonUtil.dpToPx(activity, 20));
		showWelcome();
	}

	private void showWelcome() {
		// String.replace throws NullPointerException on a null username. The text comes out as,
		// for example, "尊敬的：alice\n…".
		welcomeText.setText("尊敬的：%s\n为保障您的账号安全，请尽快完善您的资料!".replace("%s", username));
	}

	public void setListener(PageListener listener) {
		this.listener = listener;
	}
}

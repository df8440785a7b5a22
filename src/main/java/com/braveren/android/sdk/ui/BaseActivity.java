package com.braveren.android.sdk.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.LoginManager;
import com.braveren.android.sdk.util.ResourceUtil;

/**
 * Base of the SDK's screens: onCreate runs initLayout, initViews, initData and initListeners in
 * that order. A screen opened before the device was given its number asks the server for it.
 */
public abstract class BaseActivity extends Activity {
	BaseActivity activity;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		initLayout();
		initViews();
		initData();
		initListeners();
		// Checked after the four init steps. It runs only while the device has no number and the
		// manager has an activity.
		if (TextUtils.isEmpty(getUserToken()) && _37WanPayManager.getInstance().getActivity() != null) {
			showProgress();
			_37WanPayManager.getInstance().sendActivation(new DeviceNoCallback(this));
		}
	}

	protected abstract void initLayout();

	protected abstract void initViews();

	protected abstract void initData();

	protected abstract void initListeners();

	protected void setContentViewByName(String layoutName) {
		setContentView(ResourceUtil.getLayoutId(this, layoutName));
	}

	protected View findViewByName(String idName) {
		return findViewById(ResourceUtil.getViewId(this, idName));
	}

	/**
	 * The number the server gave this device at activation.
	 */
	String getUserToken() {
		return LoginManager.getInstance().getDeviceId(this);
	}

	void showProgress() {
		progressDialog = CommonUtil.showProgressDialog(this, null, "正在加载，请稍候...", false, true);
	}

	/**
	 * Does nothing if no dialog was shown or it is already closed.
	 */
	void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}

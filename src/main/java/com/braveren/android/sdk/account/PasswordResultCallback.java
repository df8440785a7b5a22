/*
 * Handles the reply to AccountPage's password request. It closes the loading dialog, logs the
 * result and shows a toast. Only a JSON code of 1 counts as success, and only then is the new
 * password sent to the page's handler as a message with what set to 0.
 */
package com.braveren.android.sdk.account;

import android.os.Message;

import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.ResultCallback;

import org.json.JSONObject;

class PasswordResultCallback implements ResultCallback {
	final AccountPage page;

	PasswordResultCallback(AccountPage page) {
		this.page = page;
	}

	@Override
	public void onSuccess(Object response) {
		// A response that is not a JSONObject causes a ClassCastException here.
		onSuccess((JSONObject) response);
	}

	@Override
	public void onError(String message) {
		LogUtil.log(AccountPage.TAG, message);
		page.dismissLoading();
		CommonUtil.showToast(page.activity, "密码修改失败！");
	}

	public void onSuccess(JSONObject json) {
		page.dismissLoading();
		LogUtil.log(AccountPage.TAG, json.toString());
		String msg = "密码修改失败！";
		// optInt gives 0 when "code" is missing or not a number, so those replies keep the failure
		// message.
		switch (json.optInt("code")) {
		case 1:
			msg = "密码修改成功！";
			if (page.handler != null) {
				Message message = new Message();
				message.obj = page.getNewPassword();
				message.what = 0;
				page.handler.sendMessage(message);
			}
			break;
		}
		CommonUtil.showToast(page.activity, msg);
	}
}

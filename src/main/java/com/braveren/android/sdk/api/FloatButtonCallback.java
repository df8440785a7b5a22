/*
 * Listener for the UC float button. Its callback passes the status code and data to
 * onFloatButtonResult, which only writes them to the debug log.
 */
package com.braveren.android.sdk.api;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

class FloatButtonCallback implements UCCallbackListener<String> {
	final FloatButtonRunnable owner;
	FloatButtonCallback(FloatButtonRunnable owner){
		this.owner = owner;
	}

	public void onFloatButtonResult(int statusCode, String data) {
		Log.d("SelectServerActivity`floatButton Callback", "statusCode == "
				+ statusCode + "  data == " + data);
	}

	@Override
	public void callback(int statusCode, String data) {
		onFloatButtonResult(statusCode, data);
	}

}

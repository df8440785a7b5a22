/*
 * Stores the device number from a server reply in the private SharedPreferences file
 * "deviceno_file" under the key "deviceno". Both success and error close the activity's progress
 * dialog first, and a malformed reply is only logged.
 */
package com.braveren.android.sdk.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取设备号的回调处理器
 */
class DeviceNoCallback implements ResultCallback {
	final BaseActivity activity;
	DeviceNoCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		saveDeviceNo((JSONObject) data);
	}

	@Override
	public void onError(String error) {
		activity.dismissProgress();
	}
	
	/**
	 * 存储设备号
	 * 
	 * @param jsonobj
	 */
	public void saveDeviceNo(JSONObject jsonobj) {
		activity.dismissProgress();
		try {
			JSONObject JsonObj = jsonobj.getJSONObject("data");
			String deviceno = JsonObj.getString("deviceno");

			// An empty deviceno leaves any previously stored value as it was.
			if (!deviceno.equals("") && deviceno != null) {
				SharedPreferences dnoinfo = activity.getApplicationContext()
						.getSharedPreferences("deviceno_file",
								Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = dnoinfo.edit();
				editor.putString("deviceno", deviceno);
				// commit writes synchronously on the calling thread before it returns.
				editor.commit();
			}
		} catch (JSONException e) {
			LogUtil.logDebug("BaseActivity", "数据异常");
		}

	}
}

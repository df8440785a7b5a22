/*
 * Handles the partner server's reply to a UC login check. A what of 1 carries the JSON reply. On
 * code 1 the handler saves uid, passport and session id through ConfigLoader under the adapter's
 * context, then hands a UserData to the LoginCallBack. A network failure (-1), any other what
 * value, a non-1 code or a parse error ends in loginFaile.
 */
package com.braveren.android.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.ConfigLoader;

import org.json.JSONObject;

class LoginResponseHandler extends Handler {
	private final LoginCallBack callback;
	final UcLoginCallback owner;
	LoginResponseHandler(UcLoginCallback owner, LoginCallBack callback){
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 1: {// 成功获取登录信息
			try {
				// A missing code, a missing data object or a missing field throws into the catch
				// below, so even a reply with code 1 can end as the generic failure.
				JSONObject json = new JSONObject(msg.obj.toString());
				int code = json.getInt("code");
				// Code 1 stores uid, passport and session id before calling loginSuccess. Any other
				// code reports the server's message.
				if (code == 1) {// 验证成功
					JSONObject data = json.getJSONObject("data");
					// 记录uid、passport和sessionid
					ConfigLoader.setUid(owner.owner.context, data.getInt("uid"));
					ConfigLoader.setPassport(owner.owner.context,
							data.getString("passport"));
					ConfigLoader.setSessionId(owner.owner.context,
							data.getString("sessionid"));
					UserData userData = new UserData(json.getString("data"));
					callback.loginSuccess(userData);
				} else {
					callback.loginFaile(json.getString("msg"));

				}
			} catch (Exception e) {
				callback.loginFaile("登录失败，请稍后重试");

			}
		}
			break;

		case -1: {// 请求失败

			callback.loginFaile("网络错误，请稍后重试");

		}
			break;
		default: {
			callback.loginFaile("登录失败，请稍后重试");

		}
			break;
		}
		
	}
	
}

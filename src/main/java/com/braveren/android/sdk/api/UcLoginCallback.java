/*
 * Receives the UC login result. On status 0 it asks the partner server to verify the UC session
 * id, and a LoginResponseHandler handles the reply for the caller's LoginCallBack.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.ParamsSigner;

class UcLoginCallback implements UCCallbackListener<String>{
	private final LoginCallBack callback;
	private final Activity activity;
	final UCSdkAdapter owner;
	UcLoginCallback(UCSdkAdapter owner, Activity activity, LoginCallBack callback){
		this.owner = owner;
		this.activity = activity;
		this.callback = callback;
	}

	public void onLoginResult(int statusCode, String data) {
    	// Any other status code is a failed or cancelled UC login.
    	if (statusCode == 0) {// 0 为成功
    		//登录成功，向服务器校验sid
    		owner.runOnMainThread((Activity) owner.context);
    		RequestParams params = new RequestParams();
    		params = ParamsSigner.addCommonParams(activity, params);
    		// The sid is read from the UC SDK only after its login has reported success, and it is
    		// added after the common params.
    		params.put("sid",  UCGameSDK.defaultSDK().getSid());
    		HttpClient.request("https://partner-api.example/sdk/partner/verify.php", params , new LoginResponseHandler(this,callback));
    	} else {
    		callback.loginFaile("登录失败，请稍后重试");
    	}
	}
	@Override
	public void callback(int statusCode, String data) {
		onLoginResult(statusCode, data);
	}
}

package com.braveren.android.sdk.api;

import android.content.Context;

import cn.uc.gamesdk.UCCallbackListener;

import com.braveren.android.sdk.entity.InitBean;

/**
 * Init listener. 0 reports success to init's callback, -100 calls initSdk again with the same
 * context and InitBean, and other codes report a failure.
 */
class UcInitCallback implements UCCallbackListener<String> {

	private final Context context;
	private final InitBean initBean;
	final UCSdkAdapter owner;
	UcInitCallback(UCSdkAdapter owner, Context context, InitBean initBean){
		this.owner = owner;
		this.context = context;
		this.initBean = initBean;
	}

	public void onInitResult(int statusCode, String data) {
		switch (statusCode) {
		case 0:
			owner.initCallBack.initSuccess("初始化完成", "");
			break;
		case -100:// 重新初始化
			owner.initSdk(context, initBean);
			break;
		default:
			owner.initCallBack.initFaile(data);
		}

	}

	@Override
	public void callback(int statusCode, String data) {
		onInitResult(statusCode, data);
	}
}

package com.braveren.android.sdk.api;

import android.content.Context;

import cn.uc.gamesdk.UCCallbackListener;

import com.braveren.android.sdk.entity.InitBean;

/**
 * Init listener. Only -100 is acted on, by calling initSdk again with the same context and
 * InitBean. Other codes are ignored.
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
		case -100:// 重新初始化
			owner.initSdk(context, initBean);
			break;
		}

	}

	@Override
	public void callback(int statusCode, String data) {
		onInitResult(statusCode, data);
	}
}

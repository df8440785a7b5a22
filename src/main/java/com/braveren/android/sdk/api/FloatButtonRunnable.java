/*
 * Runnable that creates the UC float button on the given activity with a FloatButtonCallback and
 * then shows it. Either SDK exception is printed and dropped, so callers hear nothing when a step
 * fails.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

class FloatButtonRunnable implements Runnable{
	private final Activity activity;
	final UCSdkAdapter owner;
	FloatButtonRunnable(UCSdkAdapter owner, Activity activity){
		this.owner = owner;
		this.activity = activity;
	}
	@Override
	public void run() {
		try {
			// showFloatButton is reached only when createFloatButton returns normally.
			UCGameSDK.defaultSDK().createFloatButton(activity,new FloatButtonCallback(this));
			UCGameSDK.defaultSDK().showFloatButton(activity, 100, 50, true);
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		} catch (UCFloatButtonCreateException e) {
			e.printStackTrace();
		}
		
	}
}

/*
 * Runs as a started Android service that asks the push endpoint for notifications, throttled by a
 * stored interval. onCreate registers a NotificationClickReceiver for an action built from the
 * package name plus a fixed suffix, then sends one request at once. Each later onStartCommand
 * passes the last stored request time, and requestNotification decides whether enough time has
 * passed. The request is signed, wrapped in a RequestContext and handed to HttpDispatcher, which
 * delivers the result to pushCallback. onDestroy unregisters the receiver that onCreate
 * registered.
 */
package com.braveren.android.sdk.ui;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.braveren.android.sdk.config.RequestConfig;
import com.braveren.android.sdk.request.InitRequest;
import com.braveren.android.sdk.request.RequestContext;
import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.HttpDispatcher;
import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.LoginManager;
import com.braveren.android.sdk.util.ResultCallback;

public class NewMessageNotification extends Service {
	private final static String NOTIFICATION_TAG="37wan_notification";
	
	public NewMessageNotification()
	{

	}


	private NotificationClickReceiver receiver;
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind to this service; it can only be started.
		return null;
	}

	
	@Override
	public void onCreate() {
		super.onCreate();
		receiver = new NotificationClickReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(getPackageName()+"_37wan");
        registerReceiver(receiver, filter);
        
		// Passing 0 as the last time makes the elapsed time the whole epoch offset, so this first
		// request passes the throttle.
		requestNotification(CommonUtil.getTimestamp(), System.currentTimeMillis(), 0);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	Handler handler = new NotificationHandler(this);

	// Requests pushed notifications at most once per interval (at least 30 minutes, 4 hours by default)
	private void requestNotification(int id,long currentTime,long lastTime) {
		long interval=LoginManager.getInstance().getLongValue(this, 0, NOTIFICATION_TAG, "prt", 1000*60*60*4);
		// Example: a stored interval of 10 minutes is below 30 minutes, so 4 hours is used
		// instead, and a call 2 hours after the last request returns here.
		if((currentTime-lastTime)<(interval<1000*60*30?1000*60*60*4:interval)){
			return;
		}
		// The time is stored before sending, so a request that later fails still counts toward the
		// next interval.
		LoginManager.getInstance().putLong(this, 0, "notification", TIME_TAG, currentTime);
		// The signature is the lowercase MD5 of the game id, referer, partner, the literal
		// "android", the id and the app key, joined in that order; changing the order changes the
		// digest.
		String sign=CommonUtil.toLowerMd5(_37WanPayManager.getInstance().getGameid()+_37WanPayManager.getInstance().getReferer()
				+_37WanPayManager.getInstance().getPartner()+"android"
				+id+_37WanPayManager.getInstance().getAppkey());
		InitRequest initRequest=new InitRequest(_37WanPayManager.getInstance().getGameid(), 
				_37WanPayManager.getInstance().getPartner(), 
				_37WanPayManager.getInstance().getReferer(), 
				LoginManager.getInstance().getChannelId(NewMessageNotification.this), 
				"android", id, "0", sign);
		RequestContext pushContext = new RequestContext("http://sdk-api.example/sdk/ext/push.php", 
    			this, initRequest, new RequestConfig());
		long notifyId = (int)(10000.0 * Math.random()) + id;
		LogUtil.debug(NOTIFICATION_TAG, "request notification ："+LoginManager.getInstance().getLongValue(this, 0, "notification", TIME_TAG, notifyId));
    	HttpDispatcher.send(this, pushContext, pushCallback);
	}
	
	private static final String TIME_TAG="time";
	private ResultCallback pushCallback=new NotificationCallback(this); 

	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		requestNotification(CommonUtil.getTimestamp(), System.currentTimeMillis(),
				LoginManager.getInstance().getLongValue(this, 0, "notification", TIME_TAG, 0));
		return super.onStartCommand(intent, flags, startId);
	}
	
	
}

/*
 * Forwards the game-facing SDK calls through one process-wide instance to a channel adapter. init
 * loads the config, reads the channel number from an InitBean built from the multiconfig
 * properties, and picks the SDKInterface implementation for that number. Almost every other public
 * method forwards to that adapter. Because sdkapi and initBean are assigned only in init, init
 * must run before the login, recharge, exit or statistics calls. Each init call replaces sdkapi,
 * so the latest call decides which adapter later calls reach.
 */
package com.braveren.android.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.braveren.android.sdk.api.DownjoySdkAdapter;
import com.braveren.android.sdk.api.DuokuSdkApi;
import com.braveren.android.sdk.api.JifengSdkApi;
import com.braveren.android.sdk.api.MeizuSdkAdapter;
import com.braveren.android.sdk.api.XiaomiSdkAdapter;
import com.braveren.android.sdk.api.GameCenterSdkAdapter;
import com.braveren.android.sdk.api.BraverenSdk;
import com.braveren.android.sdk.api.Sdk91Api;
import com.braveren.android.sdk.api.Sdk91DjApi;
import com.braveren.android.sdk.api.UCSdkAdapter;
import com.braveren.android.sdk.api.UnavailableChannel;
import com.braveren.android.sdk.api.WandouSdkImpl;
import com.braveren.android.sdk.api.WanSdkApi;
import com.braveren.android.sdk.api._5g;
import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.util.ConfigLoader;
import com.braveren.android.sdk.util.ParamsSigner;
import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.entity.SDKInterface;

import java.util.Properties;

/**
 * 2.3接口类 包含sdk初始化回调，登录回调，支付回调
 */
public class PayManager {
	private static PayManager mManager = null;

	private Context context;
	private SDKInterface sdkapi;	
	public static final String version="2.3";
	/**
	 * This zero-length array is used only as the monitor for the lazy creation in getInstance.
	 */
	private static byte[]lock=new byte[0];

	/**
	 * The outer check skips locking once the instance exists. The inner check, made under the
	 * lock, stops two threads that both saw null from each creating an instance.
	 */
	public static PayManager getInstance() {
		if (mManager==null) {
			synchronized (lock) {
				if (mManager==null) {
					mManager= new PayManager();
				}
			}
		}
		return mManager;
	}

	private PayManager() {
		
	}
	/**
	 * These are the channel numbers that init matches against InitBean.getUsesdk(). The values 12
	 * and 13 have no case there, so they fall to the default adapter.
	 */
	public final static int _37wan=0;
	public final static int _91 = 1;
	public final static int UC = 2;
	public final static int MI = 3;
	public final static int JIFENG = 4;
	public final static int DCN = 5;

	public final static int DUOKU = 6;
	public final static int Oppo = 7;
	public final static int _91DJ = 8;
	public final static int _360 = 9;
	public final static int _5g = 10;

	public final static int Wandoujia = 11;
	public final static int Vivo = 12;
	public final static int Lenovo=13;
	public final static int MEIZU=14;

	private InitBean initBean;
	
	

	/**
	 * 退出SDK
	 */

	public void exitSDK() {
		sdkapi.exitSDK();
	}

	/**
	 * 退出游戏
	 * @param context
	 */
	public void exitGame(Context context) {
		sdkapi.exitGame(context);
	}

	/**
	 * 初始化，此方法为同步方法
	 */
	public synchronized void init(Activity context,String appKey,InitCallBack callBack, 
			boolean isLandscape, int usesdk) {
		// Synchronized, so two init calls cannot interleave the bean load and the adapter swap.
		this.context = context;
		ConfigLoader.loadConfig(context, appKey);
		// The bean is reloaded while it is missing or names channel 0. Once a nonzero channel has
		// been loaded, later init calls keep it and ignore any change in the properties.
		if(initBean==null||initBean.getUsesdk()==0){
			Properties props=ParamsSigner.loadProperties(context, "multiconfig");
			initBean=InitBean.inflateBean(context, props, appKey);
			// Without a usable multiconfig, a bean with channel 0 and the given app key is used,
			// which selects WanSdkApi below.
			if(initBean==null){
				initBean=new InitBean();
				initBean.setUsesdk(0);
				initBean.setAppkey(appKey);

			}
			
		}
		// The channel comes from the bean, not from the usesdk argument; that argument is only
		// passed through to the adapter's init. Every case except 0 calls ParamsSigner.prepare
		// when ConfigLoader has no config string yet, and channel 0 never calls it.
		switch (initBean.getUsesdk()) {

		case DUOKU:
			sdkapi = new DuokuSdkApi();
			if(TextUtils.isEmpty(ConfigLoader.getConfigString(context))){
				ParamsSigner.prepare(context);
			}
			break;
		case _91:
			sdkapi = new Sdk91Api();
			if(TextUtils.isEmpty(ConfigLoader.getConfigString(context))){
				ParamsSigner.prepare(context);
			}
			break;
		case UC:
			sdkapi = new UCSdkAdapter();
			if(TextUtils.isEmpty(ConfigLoader.getConfigString(context))){
				ParamsSigner.prepare(context);
			}
			break;
		case _360:
			sdkapi = new BraverenSdk();
			if(TextUtils.isEmpty(ConfigLoader.getConfigString(context))){
				ParamsSigner.prepare(context);
			}
			break;
		case _91DJ:
			sdkapi = new Sdk91DjApi();
			if(TextUtils.isEmpty(ConfigLoader.getConfigString(context))){
				ParamsSigner.prepare(context);
			}
			break;
		case MI:
			sdkapi = new XiaomiSdkAdapter();
			if(TextUtils.isEmpty(ConfigLoader.getConfigString(context))){
				ParamsSigner.prepare(context);
			}
			break;
		case JIFENG:
			sdkapi = new JifengSdkApi();
			if(TextUtils.isEmpty(ConfigLoader.getConfigString(context))){
				ParamsSigner.prepare(context);
			}
			break;

		case DCN:
			sdkapi = new DownjoySdkAdapter();
			if(TextUtils.isEmpty(ConfigLoader.getConfigString(context))){
				ParamsSigner.prepare(context);
			}
			break;
		case Oppo:
			sdkapi = new GameCenterSdkAdapter();
			if(TextUtils.isEmpty(ConfigLoader.getConfigString(context))){
				ParamsSigner.prepare(context);
			}
			break;
			
		case _37wan:
			sdkapi=new WanSdkApi();
			break;
		case _5g:
			sdkapi=new _5g();
			if(TextUtils.isEmpty(ConfigLoader.getConfigString(context))){
				ParamsSigner.prepare(context);
			}
			break;
		case Wandoujia:
			sdkapi = new WandouSdkImpl();
			if(TextUtils.isEmpty(ConfigLoader.getConfigString(context))){
				ParamsSigner.prepare(context);
			}
			break;
		case MEIZU:
			sdkapi = new MeizuSdkAdapter();
			if(TextUtils.isEmpty(ConfigLoader.getConfigString(context))){
				ParamsSigner.prepare(context);
			}
			break;
			
		// Values with no case here (for example Vivo and Lenovo) get an adapter that answers that
		// the channel is not available.
		default:
			sdkapi = new UnavailableChannel();
			break;
		}
		
		// The bean is set before init, so the adapter already holds it while it initialises.
		sdkapi.setInitBean(initBean);
		sdkapi.init(context, appKey,callBack, isLandscape,usesdk);
		

	}

	/**
	 * 设置登出回调
	 * @param logoutCallBack
	 */
	public void setLogoutCallBackImp(LogoutCallBack logoutCallBack){
		// Because the match is on the simple class name, only an adapter whose class is named
		// WanSdkApi gets the callback; other adapters, including subclasses, ignore it.
		if(sdkapi.getClass().getSimpleName().equals(WanSdkApi.class.getSimpleName())){
			((WanSdkApi)sdkapi).setLogoutCallBack(logoutCallBack);
		}
	}
	/**
	 * 登录接口调用此方法
	 * 
	 * @param activity
	 *            应用上下文
	 * @param callBack
	 *            登录回调
	 */
	public void login(Activity activity,LoginCallBack callBack) {
		// Like the other forwarders, this throws NullPointerException if init has not yet assigned
		// sdkapi.
		sdkapi.login(activity,callBack);

	}

	/**
	 * 登出
	 * 
	 * @param callBack
	 *            登出回调
	 */
	public void logout(LogoutCallBack callBack) {
		sdkapi.logout(callBack);

	}

	/**
	 * 进入个人中心调用
	 * 
	 * @param activity
	 *            上下文
	 * @param callBack
	 *            登出回调
	 */
	public void enterUserCenter(Activity activity,LogoutCallBack callBack) {
		sdkapi.enterUserCenter(activity,callBack);

	}
	/**
	 * 进入论坛调用此方法
	 * @param activity 上下文
	 */
	public void enterBBS(Activity activity) {
		sdkapi.enterBBS(activity);
	}

	/**
	 * 充值接口
	 * 
	 * @param activity
	 *            上下文
	 */
	public void recharge(Activity activity, String accountid,String amount,final String serverNo,String extraInfo,RechargeCallBack callBack){
		sdkapi.recharge(activity, accountid, amount, serverNo, extraInfo, callBack);
	}

	/**
	 * 按指定金额充值
	 * 
	 * @param activity
	 *            上下文
	 */
	 public void rechargeByQuota(Activity activity,String amount,final String serverNo,String serverName,String extraInfo,Float money,RechargeCallBack callBack){
		sdkapi.rechargeByQuota(activity, amount, serverNo, serverName, extraInfo,money,callBack);
	}


	/**
	 * 发送服务器数据
	 * 
	 * @param activity
	 *            上下文
	 * @param serverName
	 *            游戏服务器名称
	 */
	public void sendServerStatics(Activity activity,String serverName){
		// Channel 0 sends statistics through its adapter; every other channel sends them straight
		// through ParamsSigner.
		if(initBean.getUsesdk()==0){
			sdkapi.sendServerStatics(activity, serverName);
		}else{
			ParamsSigner.sendStatistics(activity, serverName);
		}
		
	}

}

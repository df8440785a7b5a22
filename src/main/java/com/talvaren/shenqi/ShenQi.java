/*
 * Hosts the Cocos2d-x game and connects its native side to a login and payment SDK and to Android
 * device services. onCreate publishes the activity in m_pSharedInstance before anything else, and
 * every static entry point reaches the activity through that field. The login flow hands the SDK a
 * callback that forwards the account to native LoginResult. ServerStaticss stores the server id
 * that Pay later passes to rechargeByQuota, so it must run first. CallWebDialog and CloseWebDialog
 * share one static WebView, and both change it only on the main looper.
 */
package com.talvaren.shenqi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.apinterface.UserAccount;
import com.braveren.android.sdk.ui.PayManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

// 声明继承自Cocos2dxActivity
public class ShenQi extends Cocos2dxActivity
{
	/**
	 * Key handed to the SDK in initApp.
	 */
	private String appkey = "YOUR_APP_KEY";
    /**
     * Stays null until onCreate runs, and every static helper dereferences it, so calling any
     * helper earlier throws NullPointerException.
     */
    protected static ShenQi m_pSharedInstance = null;
	public static String comeFromE;
	public static String extensionFieldE;
	public static String orderNoE;
	public static String resultUrlE;
	public static String rechargeAmountE;
	/**
	 * Written by ServerStaticss and read by Pay, so it is null in a recharge request if
	 * ServerStaticss never ran.
	 */
	private static String ServerId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so the static accessors return this activity from that point
		// on.
		m_pSharedInstance = this;
		super.onCreate(savedInstanceState);
		// Keeps the display awake while this activity's window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		initApp();
	}

	private void initApp() {
		Log.d("11111111111111", "22222222222222222222");
        // Initialization results arrive in mInitCallBackImp, whose handlers are empty, so neither
        // success nor failure changes any state here.
        PayManager.getInstance().init(this,appkey, mInitCallBackImp, true, 1);
    }

	// SDK 初始化回调
	private InitCallBack mInitCallBackImp = new InitCallBack() {
		@Override
		public void initSuccess(String msg, String apkver) {
		}
		
		@Override
		public void initFaile(String errorMsg) {
		}
		
	};
	// 登录回调
    private static LoginCallBack mLoginCallBackImp = new LoginCallBack() {
		@Override
		public void loginSuccess(UserAccount account) {
			// The int uid and time are turned into decimal strings (uid 1024 becomes "1024"). The
			// user name is sent both as userName and senderId, and signStr and channelId are fixed
			// at "1".
			String name = account.getUserName();
			int time = account.getUnixTime();
			int uid = account.getUserUid();
			String sessionid = account.getSession();
			LoginResult(sessionid, Integer.toString(uid), name, Integer.toString(time), "1", "1", name);
		}
		
		@Override
		public void loginFaile(String errorMsg) {
		}

		@Override
		public void backKey(String errorMsg) {
		}
	};

	// 充值回调
	private static RechargeCallBack mRechargeCallBackImp = new RechargeCallBack() {
		@Override
		public void rechargeSuccess(UserAccount account) {
		}

		@Override
		public void rechargeFaile(String errorMsg) {
		}

		@Override
		public void backKey(String errorMsg) {
		}
	};

	 static {
		 // Runs once at class initialization, loading libshenqi.so before any native method here
		 // can be called.
		 System.loadLibrary("shenqi");
	 }	
	
	public static Object getInstance() {
		return m_pSharedInstance;
	}
	public static ShenQi Instance() {
		return m_pSharedInstance;
	}
	
	// 申奇的运营商
	//申奇api
	public static String GetSimOperatorName() {
		TelephonyManager phoneMgr = (TelephonyManager) m_pSharedInstance.getSystemService(TELEPHONY_SERVICE);
		// The operator name is returned only when the SIM is ready; with no SIM or a locked SIM
		// the result is an empty string.
		if(phoneMgr.getSimState() == TelephonyManager.SIM_STATE_READY) {
			return phoneMgr.getSimOperatorName();
		}
		return "";
	}
	//申奇api
	public static int GetNetLinkType() {
		ConnectivityManager conMan = (ConnectivityManager)m_pSharedInstance.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// The mobile entry can be null on devices without a mobile radio; a null state then
		// matches neither check below.
		NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
			NetworkInfo.State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
			// Wi-Fi is tested first, so a device connected on both Wi-Fi and mobile returns 1. A
			// mobile-only connection returns 2, and anything else returns 4.
			if(wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) { 
			return 1;
		} 
			if( mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
			return 2;
		} 
		
		return 4;
	}

	//申奇api
	public static String GetOSVersion() {
		return Build.VERSION.RELEASE;
	}
	//申奇api
	public static String GetDeviceType() {
		return Build.MODEL;
	}
	//申奇api
	public static String GetIpAddress() throws SocketException {
		// The text "null" is returned, not a null reference, when no interface has a non-loopback
		// IPv4 address.
		String ip = "null";

		// 获取本地设备的所有网络接口 
		Enumeration<NetworkInterface> enumerationNi = NetworkInterface.getNetworkInterfaces();  
		while (enumerationNi.hasMoreElements()) {
			
			NetworkInterface networkInterface = enumerationNi.nextElement();
			// 获取每一个网络接口的 IP 地址，存放到枚举对象里。
			Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses();
            while (enumIpAddr.hasMoreElements()) {  
               InetAddress mInetAddress = enumIpAddr.nextElement(); 
        	   //  如果 ip 地址不是回环地址，而且是ipv4格式的。那么就是本机的可用IP
              if (!mInetAddress.isLoopbackAddress() && mInetAddress instanceof Inet4Address){
                return mInetAddress.getHostAddress();
              }  
            }  
        } 

        return ip;
	}
	
	//申奇api
	public static String GetPhoneNumber() {
		TelephonyManager phoneMgr = (TelephonyManager) m_pSharedInstance.getSystemService(TELEPHONY_SERVICE);
		String phoneNumber = phoneMgr.getLine1Number();
		// A missing number comes back as an empty string, so a caller gets null only if
		// getLine1Number itself returns it.
		if(phoneNumber== null || phoneNumber == "") { 
			return "";
		}
		return phoneNumber;
	}
	
	//申奇api
	public static String GetDeviceUDID() {
		TelephonyManager phoneMgr = (TelephonyManager) m_pSharedInstance.getSystemService(TELEPHONY_SERVICE);
		return phoneMgr.getDeviceId();
	}

	//申奇api
	public static void OpenURLWithBrowser(String url) {
		Log.d("OpenURLWithBrowser","url");
		// The URL is parsed as given and ACTION_VIEW lets the system pick the app that opens it.
		m_pSharedInstance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
	
	public static void CallWebDialog(final String url, final int x, final int y, final int width, final int height) { 
		// Callers may be on any thread, but views can only be created and changed on the main
		// thread, so the work is posted there.
		Handler mainHandler = new Handler(Looper.getMainLooper());
		  mainHandler.post(new Runnable() {
		    @Override
		    public void run() {
		    	Log.d("CallWebDialog","CallWebDialog");
		    	// Only the first call creates and attaches the view; later calls reuse it,
		    	// resizing, moving and reloading it.
		    	if(m_webview == null) { 
		    		m_webview = new WebView(m_pSharedInstance);
		    		m_webview.getSettings().setJavaScriptEnabled(true);
		     		m_webview.getSettings().setSupportZoom(true);
		    		m_webview.getSettings().supportMultipleWindows();
		    		// Links followed inside the page stay in this view.
		    		m_webview.setWebViewClient(new webViewClient());
		    		m_pSharedInstance.m_framelayout.addView(m_webview);
		    	}

		    	// Size is in pixels, and x and y become the left and top margins. For example,
		    	// (100, 50, 600, 400) places a 600x400 view with its corner 100 right and 50 down
		    	// in the frame layout.
		    	FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, 40);
		    	params.leftMargin= x;
		    	params.topMargin= y;
		    	m_webview.setLayoutParams(params);
		    	m_webview.loadUrl(url);
		    }
		  });
	}
	
	public static void CloseWebDialog() { 
		Handler mainHandler = new Handler(Looper.getMainLooper());
		  mainHandler.post(new Runnable() {
		    @Override
		    public void run() {
		    	Log.d("CloseWebDialog","CloseWebDialog");
		    	// The null check makes a repeated close harmless. Clearing the field makes the
		    	// next CallWebDialog build a new view.
		    	if(m_webview != null) { 
		    		m_pSharedInstance.m_framelayout.removeView(m_webview);
		    		m_webview = null;
		    	}		
		    }
		  });
	}
	
	public static void showCloseDlg() {
		Log.d("showCloseDlg","showCloseDlg");
		// Unlike MessageBox, the dialog is built on the calling thread rather than posted to the
		// main looper.
		new AlertDialog.Builder(m_pSharedInstance)
		.setTitle("确定退出")
		.setMessage("你确定要离开吗？")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// 退出时需要调用函数
				PayManager.getInstance().exitSDK();
				EndGame(0);
			}
		})
		.setNegativeButton("取消",
				new DialogInterface.OnClickListener()
				{
					// Cancel only dismisses the dialog.
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
					}
				}).show();
		
	}
	//申奇api 
	public static void MessageBox(final String szTitle, final String szText, final String szLeft, final String szRight) {
		Log.d("MessageBox","MessageBox");
		Log.d("MessageBox",szTitle);
		Log.d("MessageBox",szText);
		Log.d("MessageBox",szLeft);
		Log.d("MessageBox",szRight);
		Handler mainHandler = new Handler(Looper.getMainLooper());
		  mainHandler.post(new Runnable() {
		    @Override
		    public void run() {
		    	new AlertDialog.Builder(m_pSharedInstance)
		    	.setTitle(szTitle)
		    	.setMessage(szText)
		    	.setPositiveButton(szLeft, new DialogInterface.OnClickListener() {
		    		
		    		@Override
		    		public void onClick(DialogInterface arg0, int arg1) {
		    		    // The left button reports "0" and the right button reports "1" to the
		    		    // native callback.
		    		    MessageBoxCallback("0");
		    		}
		    	})
		    	.setNegativeButton(szRight, new DialogInterface.OnClickListener() {
		    		
		    		@Override
		    		public void onClick(DialogInterface dialog, int which) {
		    		    MessageBoxCallback("1");
		    		}
		    	}).show();
		    }
		  });
		
	}

	//申奇新增函数
	public static void ServerStaticss(String serverId) {
		Log.d("HHHHHHHHHH","NNNNNNNNNNNNNNN");
		// The runnable reads the static field when it runs, so two quick calls can both send the
		// later id.
		ServerId = serverId;
		m_pSharedInstance.runOnUiThread(new Runnable() {

			public void run() {
				PayManager.getInstance().sendServerStatics(m_pSharedInstance, ServerId);
			}
		});
	}
	//申奇新增函数
	public static void SubmitExtendData(String roleId, String roleName, String roleLevel, String zoneId, String zoneName){
	}
	//申奇新增函数
	public static void CancelLogin() {
	}
	
	//申奇新增函数
	public static int RegisterLogin() {
	     return 0;
	}
	
	//申奇新增函数 
	public static int GetSdkChannelNo() {
		return 15;
	}
	//申奇新增函数 
	public static void Login(String comeFrom, String extensionField) {
		// comeFrom and extensionField are not passed on; the result arrives through
		// mLoginCallBackImp.
		PayManager.getInstance().login(m_pSharedInstance, mLoginCallBackImp);
	}
    public static native void LoginResult(String sessionId, String userId, String userName, String loginTime, String signStr, String channelId, String senderId);
    //申奇新增函数 
    public static native void EndGame(int result);
    //申奇新增函数 
    public static native void CancelLoginResultToLua();

	public static void Pay(final String orderNo, final String resultUrl, final String comeFrom, 
			final String rechargeAmount, final String extensionField) {
		m_pSharedInstance.runOnUiThread(new Runnable() {
			public void run() {
				Log.d("Pay return code", orderNo);
				Log.d("Pay return code", resultUrl);
				Log.d("Pay return code", comeFrom);
				Log.d("Pay return code", rechargeAmount);
				Log.d("Pay return code", extensionField);
				// Parses text such as "6.00" to 6.0f. A non-numeric amount throws
				// NumberFormatException inside this UI-thread runnable.
				float rechargeCount = Float.parseFloat(rechargeAmount);
				// The recharge result goes to mRechargeCallBackImp, whose handlers are empty.
				PayManager.getInstance().rechargeByQuota(m_pSharedInstance, ServerId, comeFrom, orderNo, extensionField,rechargeCount, mRechargeCallBackImp);
			}
		});
	}
	
	
	//申奇新增函数 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	//申奇新增函数 
	public void OnOrderApply(String orderNo) {
	}

	//申奇新增函数 
	public void OnOrderCancel(String orderNo) {
		// A cancel is reported to native code with "0" in all nine fields.
		ChargeResult("0", "0", "0","0","0","0","0","0","0");
	}
	
	//申奇新增函数 
    public static native void MessageBoxCallback(String result);
 	//申奇新增函数 
    public static native void ChargeResult(String result, String amount, String extension, String extraInfo, String reserved, String itemId, 
    String goodsName, String userId, String trxId);

    /**
     * Shared by CallWebDialog and CloseWebDialog and only touched inside their main-looper
     * runnables.
     */
    protected static WebView m_webview = null;

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // Cocos2dxActivity renders through the view returned here.
        return new LuaGLSurfaceView(this);
    }
	
}

/*
 * Singleton that a game calls to initialise the SDK, log in, start a recharge, report server
 * entry, open the user center or forum, and log out. init checks its arguments, puts an overlay
 * view on the activity's decor view and fits the screen size to the chosen orientation. It then
 * reads gameid, partner and referer from a bundled XML asset and starts InitRunnable on a new
 * thread. The current Activity, appkey, config values, order fields and callbacks live here and
 * other package classes read them through package-private getters. Each server request signs its
 * fields by appending appkey and taking a lowercase MD5, and recharge, sendServerStatics and
 * enterUserCenter only proceed once LoginManager reports a login for appkey.
 */
package com.braveren.android.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.braveren.android.sdk.apinterface.IPayManager;
import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.image.cache.naming.Md5FileNameGenerator;
import com.braveren.android.sdk.image.core.Builder;
import com.braveren.android.sdk.image.core.ImageLoader;
import com.braveren.android.sdk.image.core.ImageLoaderConfiguration;
import com.braveren.android.sdk.image.core.QueueProcessingType;
import com.braveren.android.sdk.config.RequestConfig;
import com.braveren.android.sdk.request.DeviceInfoRequest;
import com.braveren.android.sdk.request.PayRequest;
import com.braveren.android.sdk.request.RequestContext;
import com.braveren.android.sdk.request.ServerEnterRequest;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.session.SessionManager;
import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.ConstantsHolder;
import com.braveren.android.sdk.util.HttpDispatcher;
import com.braveren.android.sdk.util.LogUtil;
import com.braveren.android.sdk.util.LoginManager;
import com.braveren.android.sdk.util.ResultCallback;
import com.braveren.android.sdk.util.UserDataStore;
import com.braveren.android.sdk.widget.OverlayView;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class _37WanPayManager implements IPayManager {
    public static final String GAMEVERSION = "gameVersion";
    public static final String SDKVERSION = "sdkVersion";
    static final String INTENT_UPDATE = "intent_update";
    static final String INTENT_LOGOUT = "intent_logout";
    public static final String UPDATEURL = "updateurl";
    public static final String UPDATECONTENT = "updatecontent";
    public static final String UPDATETYPE = "updatetype";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile _37WanPayManager mManager;
    private static final String TAG = "PayManager";
    private static final int MSG_WHAT_1 = 1;
    static final String INTENT_TYPE = "intent_type";
    public static final int NO_UPDATE = 0;
    public static final int MUST_UPDATE = 1;
    public static final int ORDINARY_UPDATE = 2;
    public static final String SDK_VERSION = "2.3";
    /**
     * Zero-length arrays used only as monitors: lock guards creation of the singleton and
     * dialogLock guards creation of the login dialog.
     */
    private static byte[] lock = new byte[0];
    private static byte[] dialogLock = new byte[0];
    /**
     * Screen size measured in init and then swapped if needed so that it matches the requested
     * orientation; static, so every caller sees the values of the last successful init.
     */
    public static int mHeight;
    public static int mWidth;
    /**
     * Orientation code accepted by init: 1, 2 or 3; any other value makes init fail.
     */
    private static int mScreenOrientation;
    /**
     * Raw list handed out as is by getAllUserData, so callers share and can change this same list.
     */
    ArrayList mAllUserData = new ArrayList<>();
    /**
     * gameid, partner and referer stay null until loadConfigFile finds their tags; the getters
     * turn null into 0 or an empty string.
     */
    Integer gameid;
    String partner;
    String referer;
    FloatWindow mToolBar;
    LogoutCallBack mLogoutCallBack;
    /**
     * Receives the response of the activation request sent by checkNetworkThenActivate.
     */
    protected ResultCallback onActiveCallBack = new ActiveCallBack(this);
    boolean isNewDevice;
    Handler mSendPackageHandler;
    String updateInfo;
    /** 登陆的对话框 */
    private LoginDialog mLoginDialog;
    private RechargeCallBack mRechargeCallBack;
    private LoginCallBack mLoginCallBack;
    private long startTime;
    private long endTime;
    /**
     * Minimum time in milliseconds between the start of init and the init-finished message; see
     * scheduleInitFinish.
     */
    private final int waitTime = 3500;
    /**
     * Receives the empty message 0 posted by scheduleInitFinish.
     */
    private Handler initHandler = new InitHandler(this);
    /**
     * dsid, role, pext, outorderid and money hold the order of the latest recharge call; their
     * getters give an empty string or 0 when they are unset.
     */
    private String dsid;
    private String role;
    private UserData mUserData;
    private String appkey;
    private String pext;
    private String outorderid;
    private Float money;
    /**
     * Overlay added to mDecorView by init and taken off again by removeFloatView.
     */
    private View mView;
    private ViewGroup mDecorView;
    static boolean isIniting = false;
    boolean useUpdate;
    /**
     * Holds the Activity passed to the latest public entry point; clearActivity sets it back to
     * null.
     */
    Activity mActivity = null;
    InitCallBack mInitCallBack;
    Handler mReadFileHandler;
    String easyRegisterUserName;
    Handler loginHandler;


    /**
     * Private so the only instance comes from getInstance; each handler is given this instance
     * when it is built.
     */
    private _37WanPayManager() {
        mReadFileHandler = new ReadFileHandler(this);
        mSendPackageHandler = new SendPackageHandler(this);
        loginHandler = new LoginHandler(this);
        useUpdate = false;
    }

    /**
     * Exceptions are caught and logged, so calling this before init has stored mDecorView only
     * logs the NullPointerException and does not throw.
     */
    final void removeFloatView() {
        try {
            mDecorView.removeView(mView);
        } catch (Exception e) {
            LogUtil.error(TAG, e.toString());
        }
    }

    /**
     * The first null check skips the lock once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static _37WanPayManager getInstance() {
        // 双重检测

        if (mManager == null) {
            synchronized (lock) {
                if (mManager == null) {
                    mManager = new _37WanPayManager();
                }
            }
        }

        return mManager;
    }

    /**
     * Must run before ImageLoader is used: the pool runs at thread priority 3, memory keeps one
     * size per image, disk files are named by MD5, and the newest request (LIFO) is handled first.
     */
    public static void initImageLoader(Context context) {
        // 设置图片引擎相关配置
        // 将线程池内的线程优先级调低
        // 缓存的文件名用MD5生成
        ImageLoaderConfiguration configuration = new Builder(context)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(configuration);
    }

    /**
     * Runs on the caller's thread inside init, before InitRunnable starts, so the config fields
     * are set by the time the background thread begins; any failure here is reported through
     * mInitCallBack.initFaile.
     */
    private void loadConfigFile() {
        AssetManager am = getActivity().getAssets();
        if (am == null) {
            LogUtil.error(TAG, "Activity参数不能为空");
            if (mInitCallBack != null) {
                mInitCallBack.initFaile("Activity参数不能为空");
            }
        } else {
            try {
                InputStream is = am.open("37wan_config.xml");
                if (is == null) {
                    LogUtil.error(TAG, "37wan_config.xml文件不存在");
                    if (mInitCallBack != null) {
                        mInitCallBack.initFaile("37wan_config.xml文件不存在");
                    }
                } else {
                    XmlPullParserFactory factory = XmlPullParserFactory
                            .newInstance();
                    XmlPullParser xpp = factory.newPullParser();
                    xpp.setInput(is, "utf-8");
                    int eventType = xpp.getEventType();

                    // Walks the parser events to the end of the document; only start tags are
                    // looked at and unknown tags are skipped.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_TAG:
                                if (xpp.getName().equals("gameid")) {
                                    // nextText moves the parser to the matching end tag, so the
                                    // next() below goes on after this element; a value that is not
                                    // an integer throws NumberFormatException, which the catch
                                    // turns into an init failure.
                                    gameid = Integer.parseInt(xpp.nextText());
                                }
                                if (xpp.getName().equals("partner")) {
                                    // partner and referer are trimmed; a tag that is missing
                                    // leaves its field unchanged.
                                    partner = xpp.nextText().trim();
                                }
                                if (xpp.getName().equals("referer")) {
                                    referer = xpp.nextText().trim();
                                }
                                break;
                        }
                        eventType = xpp.next();
                    }
                    is.close();
                }
            } catch (Exception e) {
                LogUtil.error(TAG, e.getLocalizedMessage(), e);
                LogUtil.warn(TAG, "37wan_config.xml文件配置错误");
                mInitCallBack.initFaile("37wan_config.xml文件配置错误");
            }
        }
    }

    /**
     * Builds and sends the device activation request; the response goes to callback, which
     * checkNetworkThenActivate sets to onActiveCallBack.
     */
    synchronized void sendActivation(ResultCallback callback) {
        final int time = CommonUtil.getTimestamp();
        final String macAddress = CommonUtil
                .getMacAddress(getActivity());
        // The signed string is gameid, referer, partner, MAC and timestamp in this order, e.g.
        // 100, "r", "p", "aa", 12345 gives "100rpaa12345"; changing the order changes the
        // checksum.
        final String sign = gameid + referer + partner + macAddress + time;
        String deviceId = CommonUtil.getDeviceId(getActivity());
        int screenWidth = CommonUtil.getScreenWidth(getActivity());
        int screenHeight = CommonUtil.getScreenHeight(getActivity());
        String platformType = ConstantsHolder.platformType;
        String platform = "android";
        String platformVersion = ConstantsHolder.platformVersion;
        String code = CommonUtil.getDefaultCode();
        // The checksum is the lowercase MD5 of the signed string followed by appkey, so appkey
        // must be set by init first.
        String checksum = CommonUtil.toLowerMd5(sign + appkey);
        String deviceModel = CommonUtil.getDeviceModel();
        String phoneNumber = CommonUtil.getPhoneNumber(getActivity());
        DeviceInfoRequest dir = new DeviceInfoRequest(gameid, partner, referer,
                macAddress, deviceId, screenWidth, screenHeight,
                platformType, platform, platformVersion, time, code, checksum,
                deviceModel, phoneNumber);
        RequestContext rc = new RequestContext(
                "http://sy.api.game-platform.example/sdk/active/active.php", getActivity(),
                dir, new RequestConfig());
        HttpDispatcher.send(getActivity(), rc, callback);
    }

    /**
     * Without a network a non-cancelable alert is shown whose button is wired to a
     * NetworkRetryListener holding this manager; with a network the activation request goes out at
     * once.
     */
    final synchronized void checkNetworkThenActivate() {
        if (!HttpDispatcher.isNetworkAvailable(getActivity())) {
            CommonUtil.showAlertDialogWithButtons(getActivity(), "提示",
                    "当前网络不稳定,请检查您的网络设置！", 0,
                    new NetworkRetryListener(this), "确定", null, null, false);
        } else {
            sendActivation(onActiveCallBack);
        }
    }

    /**
     * Does nothing while a dialog is already showing; otherwise builds a new LoginDialog that
     * opens on the MoreMenu page and reports to mLoginCallBack.
     */
    final void showLoginDialog() {
        if (mLoginDialog == null || !mLoginDialog.isShowing()) {
            synchronized (dialogLock) {
                if (getActivity() != null) {
                    mLoginDialog = new LoginDialog(getActivity(),
                            MoreMenu.class.getSimpleName(), mLoginCallBack);
                    mLoginDialog.show();
                }
            }
        }
    }

    /**
     * Same as showLoginDialog, except the new dialog opens on the AltLoginPage page.
     */
    final void showAltLoginDialog() {
        if (mLoginDialog == null || !mLoginDialog.isShowing()) {
            synchronized (dialogLock) {
                if (getActivity() != null) {
                    mLoginDialog = new LoginDialog(getActivity(),
                            AltLoginPage.class.getSimpleName(), mLoginCallBack);
                    mLoginDialog.show();
                }
            }
        }
    }

    /**
     * Delays the init-finished message so that at least waitTime passes since init began: if init
     * took 1200 ms the delay is 3500 - 1200 = 2300 ms, and if it took 4000 ms the negative result
     * is clamped to 0.
     */
    void scheduleInitFinish() {
        endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long sendTime = waitTime - elapsed;
        if (sendTime <= 0) {
            sendTime = 0;
        }
        initHandler.sendEmptyMessageDelayed(0, sendTime);
    }

    /**
     * Sends a payment report signed like the other requests; the response goes to a PayCallBack
     * for this manager.
     */
    synchronized void reportPayment(Context context, final String role,
                                    final String dsid, final String pext, final String amount,
                                    final String way) {
        // 及时上报充值信息
        String username = "";
        Integer userid = 0;
        // Uses the user set through setUserData, and falls back to the user held by UserDataStore
        // when none is set.
        if (getUserData() == null) {
            username = UserDataStore.getCurrentUser().getUserName();
            userid = UserDataStore.getCurrentUser().getUserId();
        } else {
            username = getUserData().getUserName();
            userid = getUserData().getUserId();
        }
        final int time = CommonUtil.getTimestamp();
        String deviceNo = LoginManager.getInstance().getDeviceId(context);
        // Signed fields in order: gameid, device number, referer, partner, user id, way, dsid,
        // timestamp; role, pext and amount are sent but not signed.
        final String decrypted = getInstance().getGameid() + deviceNo
                + getInstance().getReferer() + getInstance().getPartner()
                + userid + way + dsid + time;
        final String mCode = CommonUtil.getDefaultCode();
        String checksum = CommonUtil.toLowerMd5(decrypted
                + appkey);
        PayRequest pr = new PayRequest(getInstance().getGameid(),
                getInstance().getPartner(),
                getInstance().getReferer(),
                deviceNo, // deviceId
                way, // way
                time, // stamp
                dsid, // dsid
                userid, // uid
                username, // username
                pext, // outKey
                role, // role
                amount, // amount
                mCode, // code
                checksum);
        RequestContext rc = new RequestContext(
                "http://sy.api.game-platform.example/sdk/listen/pay.php", context, pr,
                new RequestConfig());
        HttpDispatcher.send(context, rc, new PayCallBack(this));
    }

    /**
     * A null argument clears only the in-memory user; the stored user data is left as it was.
     */
    void setUserData(UserData ud) {
        mUserData = ud;
        if (ud != null)
            UserDataStore.saveUserData(ud);
    }

    void setMoney(Float money) {
        this.money = money;
    }

    void setNewDevice(boolean isNewDevice) {
        this.isNewDevice = isNewDevice;
    }

    String getEasyRegisterUserName() {
        return easyRegisterUserName;
    }

    boolean isNewDevice() {
        return isNewDevice;
    }

    /**
     * Replaces any earlier toolbar reference with a new FloatWindow; a null logoutCallback keeps
     * the callback already set.
     */
    public FloatWindow creatFloatButton(Activity mActivity, boolean showTop,
                                        DockSide mDockSide, float mCurrentRatio,
                                        LogoutCallBack logoutCallback) {
        if (logoutCallback != null) {
            mLogoutCallBack = logoutCallback;
        }
        mToolBar = new FloatWindow(mActivity, showTop, mDockSide,
                mCurrentRatio);

        return mToolBar;
    }

    Activity getActivity() {
        return mActivity;
    }

    ArrayList getAllUserData() {
        return mAllUserData;
    }

    /**
     * Opens PersonActivity with INTENT_TYPE set to "intent_forum"; unlike enterUserCenter, no
     * login is required.
     */
    @Override
    public void enterBBS(Activity mActivity) {
        if (mActivity == null) {
            LogUtil.error(TAG, "Activity参数不能为空");
        } else if (!(mActivity instanceof Activity)) {
            LogUtil.error(TAG, "参数Activity不是一个Activity的实例");
        } else {
            this.mActivity = mActivity;
            Intent mIntent = new Intent(getActivity(), PersonActivity.class);
            mIntent.putExtra(INTENT_TYPE, "intent_forum");
            getActivity().startActivity(mIntent);
        }
    }

    /**
     * Stores the activity and a non-null logout callback, then opens PersonActivity only if
     * LoginManager reports a login for appkey; otherwise it shows a toast.
     */
    @Override
    public void enterUserCenter(Activity mActivity, LogoutCallBack mLogoutCallBack) {
        if (mActivity == null) {
            LogUtil.error(TAG, "Activity参数不能为空");
        } else if (!(mActivity instanceof Activity)) {
            LogUtil.error(TAG, "参数Activity不是一个Activity的实例");
        } else {
            this.mActivity = mActivity;
            if (mLogoutCallBack != null) {
                this.mLogoutCallBack = mLogoutCallBack;
            }
            if (LoginManager.getInstance().isLoggedIn(getActivity(), appkey)) {
                Intent intent = new Intent(getActivity(), PersonActivity.class);
                getActivity().startActivity(intent);
            } else {
                LogUtil.warn(TAG, "您还没有登录或者登录失效，不能进入个人中心，请重新登录。");
                CommonUtil.showToast(getActivity(), "您还没有登录或者登录失效，不能进入个人中心，请重新登录。");
            }
        }
    }

    /**
     * Clears the session and calls CommonUtil.runInBackground; a null context does nothing at all.
     */
    @Override
    public void exitGame(Context context) {
        if (context != null) {
            SessionManager.getInstance().clear();
            CommonUtil.runInBackground(context);
        }

    }

    @Override
    public void exitSDK() {
        SessionManager.getInstance().clear();
    }

    UserData getUserData() {
        return mUserData;
    }

    String getOutorderid() {
        return outorderid == null ? "" : outorderid;
    }

    String getPext() {
        return pext == null ? "" : pext;
    }

    String getAppkey() {
        return appkey == null ? "" : appkey;
    }

    /**
     * startTime is set before any check, so scheduleInitFinish measures from the moment init was
     * called.
     */
    @Override
    public synchronized void init(Activity mActivity, String appkey,
                                  InitCallBack mInitCallBack, boolean useUpdate, int orientation) {
        startTime = System.currentTimeMillis();
        if (mInitCallBack == null) {
            LogUtil.error(TAG, "InitCallBack参数不能为空");
        } else if (mActivity == null) {
            LogUtil.error(TAG, "Activity参数不能为空");
            mInitCallBack.initFaile("Activity参数不能为空");
        } else if (!(mActivity instanceof Activity)) {
            LogUtil.error(TAG, "参数Activity不是一个Activity的实例");
            mInitCallBack.initFaile("参数Activity不是一个Activity的实例");
        } else {
            // The overlay is added before appkey and orientation are checked, so each later
            // failure path calls removeFloatView before it reports the error.
            mLoginDialog = null;
            this.mActivity = mActivity;
            mDecorView = (ViewGroup) getActivity().getWindow().getDecorView();
            mView = new OverlayView(getActivity());
            mDecorView.addView(mView);
            mView.requestFocus();
            if (TextUtils.isEmpty(appkey)) {
                LogUtil.error(TAG, "appkey参数不能为空");
                removeFloatView();
                mInitCallBack.initFaile("appkey参数不能为空");
            } else {
                // The orientation codes are 2 for landscape, 1 for portrait and 3 for any; with 3
                // the measured size is kept as it is.
                mHeight = CommonUtil.getScreenHeight(mActivity);
                mWidth = CommonUtil.getScreenWidth(mActivity);
                // 2: 横屏, 1: 竖屏, 3: 不限方向
                if (orientation == 2
                        || orientation == 1
                        || orientation == 3) {
                    mScreenOrientation = orientation;

                    // Landscape needs width greater than height: a reported width 1080 and height
                    // 1920 is swapped to width 1920 and height 1080; portrait swaps the other way.
                    if (mScreenOrientation == 2) {
                        if (mHeight >= mWidth) {
                            int temp = mHeight;
                            mHeight = mWidth;
                            mWidth = temp;
                        }

                    } else if (mScreenOrientation == 1) {
                        if (mHeight < mWidth) {
                            int temp = mHeight;
                            mHeight = mWidth;
                            mWidth = temp;
                        }
                    }
                    this.appkey = appkey;
                    this.mInitCallBack = mInitCallBack;
                    this.useUpdate = useUpdate;
                    // A null dialog makes the next showLoginDialog build a fresh one, and the
                    // stored login state for appkey is reset to logged out.
                    mLoginDialog = null;
                    LoginManager.getInstance().setLoginState(getActivity(), appkey, false);

                    // The config is read before the init thread is started, so the start of the
                    // thread happens after the gameid, partner and referer fields have been
                    // written.
                    loadConfigFile();
                    new Thread(new InitRunnable(this)).start();
                } else {
                    LogUtil.error(TAG, "屏幕方向参数非法");
                    removeFloatView();
                    mInitCallBack.initFaile("屏幕方向参数非法");
                }
            }
        }

    }

    Integer getGameid() {
        return gameid == null ? 0 : gameid;
    }

    String getPartner() {
        return partner == null ? "" : partner;
    }

    String getReferer() {
        return referer == null ? "" : referer;
    }

    /**
     * Stores the activity and callback, then runs LoginThread; the callback is kept for the login
     * dialogs built later, which receive it.
     */
    @Override
    public synchronized void login(final Activity mActivity, LoginCallBack mCallBack) {
        if (mCallBack == null) {
            LogUtil.error(TAG, "LoginCallBack参数不能为空");
        } else if (mActivity == null) {
            LogUtil.error(TAG, "Activity参数不能为空");
            mCallBack.loginFaile("参数Activity参数不能为空");
        } else if (!(mActivity instanceof Activity)) {
            LogUtil.error(TAG, "参数Activity不是一个Activity的实例");
            mCallBack.loginFaile("参数Activity不是一个Activity的实例");
        } else {
            this.mActivity = mActivity;
            mLoginCallBack = mCallBack;
            final Thread mThread = new LoginThread(this);
            mThread.start();
        }
    }

    /**
     * A null callback is only logged: the session and activity are still cleared, and
     * mLogoutCallBack is set to null.
     */
    @Override
    public void logout(LogoutCallBack logoutCallback) {
        if (logoutCallback == null) {
            LogUtil.error(TAG, "LogoutCallBack参数不能为空");
        }
        SessionManager.getInstance().clear();
        // The login state is cleared and the activity released before the callback runs, so
        // getActivity returns null during the callback.
        clearActivity();
        mLogoutCallBack = logoutCallback;
        if (mLogoutCallBack != null) {
            mLogoutCallBack.logoutCallBack();
        }
    }

    String getRole() {
        return role == null ? "" : role;
    }

    String getDsid() {
        return dsid == null ? "" : dsid;
    }

    String getUpdateInfo() {
        return updateInfo;
    }

    LoginCallBack getLoginCallBack() {
        return mLoginCallBack;
    }

    RechargeCallBack getRechargeCallBack() {
        return mRechargeCallBack;
    }

    LogoutCallBack getLogoutCallBack() {
        return mLogoutCallBack;
    }

    /**
     * When logged in, the order fields are stored before the payment report and before
     * RechargeSelectActivity starts, so package code can read them through the getters.
     */
    @Override
    public synchronized void recharge(Activity mActivity, String dsid, String role,
                                      String outorderid, String pext, RechargeCallBack callback) {
        if (callback == null) {
            LogUtil.error(TAG, "RechargeCallBack参数不能为空");
        } else if (mActivity == null) {
            LogUtil.error(TAG, "Activity参数不能为空");
            callback.rechargeFaile("参数Activity参数不能为空");
        } else if (!(mActivity instanceof Activity)) {
            LogUtil.error(TAG, "参数Activity不是一个Activity的实例");
            callback.rechargeFaile("参数Activity不是一个Activity的实例");
        } else {
            this.mActivity = mActivity;
            mRechargeCallBack = callback;
            if (LoginManager.getInstance().isLoggedIn(getActivity(), appkey)) {
                this.outorderid = outorderid;
                this.pext = pext;
                this.dsid = dsid;
                this.role = role;
                // Reports the order at once with amount "-1", a null pext and the first entry of
                // ConstantsHolder.payWays.
                reportPayment(getActivity(), role, dsid, null,
                        String.valueOf(-1), ConstantsHolder.payWays[0]);
                Intent intent = new Intent(getActivity(), RechargeSelectActivity.class);
                // NEW_TASK lets the activity start from whatever Activity the caller supplied.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            } else {
                LogUtil.warn(TAG, "您还没有登录或登录失效，不能进行充值，以免造成损失，请重新登录。");
                CommonUtil.showToast(getActivity(), "您还没有登录或登录失效，不能进行充值，以免造成损失，请重新登录。");
                if (callback != null) {
                    callback.rechargeFaile("您还没有登录或登录失效，不能进行充值，以免造成损失，请重新登录。");
                }
            }
        }
    }

    @Override
    public synchronized void rechargeByQuota(Activity mActivity, String dsid,
                                             String role, String outorderid, String pext, Float quota,
                                             RechargeCallBack callback) {
        if (callback == null) {
            LogUtil.error(TAG, "RechargeCallBack参数不能为空");
        } else if (mActivity == null) {
            LogUtil.error(TAG, "Activity参数不能为空");
            callback.rechargeFaile("参数Activity参数不能为空");
        } else if (!(mActivity instanceof Activity)) {
            LogUtil.error(TAG, "参数Activity不是一个Activity的实例");
            callback.rechargeFaile("参数Activity不是一个Activity的实例");
        } else {
            this.mActivity = mActivity;
            mRechargeCallBack = callback;
            if (LoginManager.getInstance().isLoggedIn(getActivity(), appkey)) {
                // The quota must lie in [1, 99999); otherwise only a toast is shown and the
                // callback is not called.
                if (!(quota >= 1 && quota < 99999)) {
                    Toast.makeText(mActivity, "请输入1-99999之间充值金额", Toast.LENGTH_SHORT).show();
                } else {
                    // 金额最多保留两位小数
                    if (quota.toString().contains(".")) {
                        String amount = quota.toString();
                        // Cuts the quota to at most two decimals without rounding: 12.345 becomes
                        // "12.345", which has 3 digits after the point, so substring(0, 5) gives
                        // 12.34; 12.5 has one digit and is parsed as it is.
                        if (amount.length()
                                - amount.indexOf(".") - 1 > 2) {
                            money = Float.parseFloat(amount.substring(0,
                                    amount.indexOf(".") + 3));
                        } else {
                            money = Float.parseFloat(amount);
                        }
                    }
                    this.outorderid = outorderid;
                    this.pext = pext;
                    this.dsid = dsid;
                    this.role = role;
                    reportPayment(getActivity(), role, dsid, null,
                            String.valueOf(-1), ConstantsHolder.payWays[0]);
                    Intent intent = new Intent(getActivity(),
                            RechargeSelectActivity.class);
                    // The extra whose key and value are both the RechargeByQuotaActivity class
                    // name marks this as a fixed-amount recharge for the activity started here.
                    intent.putExtra(RechargeByQuotaActivity.class.getName(),
                            RechargeByQuotaActivity.class.getName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                }
            } else {
                LogUtil.warn(TAG, "您还没有登录或登录失效，不能进行充值，以免造成损失，请重新登录。");
                CommonUtil.showToast(getActivity(),
                        "您还没有登录或登录失效，不能进行充值，以免造成损失，请重新登录。");
                if (callback != null) {
                    callback.rechargeFaile("您还没有登录或登录失效，不能进行充值，以免造成损失，请重新登录。");
                }
            }
        }
    }

    /**
     * Returns 0 until rechargeByQuota or setMoney has stored an amount.
     */
    Float getMoney() {
        return money == null ? 0 : money;
    }

    /**
     * A null stats string is sent as empty; nothing is sent unless LoginManager reports a login
     * for appkey.
     */
    @Override
    public synchronized void sendServerStatics(Activity mActivity, String stats) {
        String statsData = stats;
        if (statsData == null) {
            statsData = "";
        }
        if (mActivity == null) {
            LogUtil.error(TAG, "Activity参数不能为空");
        } else if (!(mActivity instanceof Activity)) {
            LogUtil.error(TAG, "参数Activity不是一个Activity的实例");
        } else {
            this.mActivity = mActivity;
            if (LoginManager.getInstance().isLoggedIn(getActivity(), appkey)) {
                // 验证登录并上报服务器状态信息
                String username;
                String uid;
                if (getUserData() == null) {
                    username = UserDataStore.getCurrentUser().getUserName();
                    uid = UserDataStore.getCurrentUser().getUserId()
                            .toString();
                } else {
                    username = getUserData().getUserName();
                    uid = getUserData().getUserId().toString();
                }
                final int time = CommonUtil.getTimestamp();
                String deviceNo = LoginManager.getInstance().getDeviceId(getActivity());
                // Signed fields in order: gameid, device number, referer, partner, user id, user
                // name, stats, timestamp, then appkey before the MD5.
                final String decrypted = getInstance().getGameid()
                        + deviceNo + getInstance().getReferer()
                        + getInstance().getPartner() + uid + username
                        + statsData + time;
                final String mCode = CommonUtil.getDefaultCode();
                String checksum = CommonUtil.toLowerMd5(decrypted
                        + getInstance().getAppkey());
                ServerEnterRequest ser = new ServerEnterRequest(getInstance()
                        .getGameid(),
                        deviceNo, // deviceId
                        getInstance().getPartner(),
                        getInstance().getReferer(),
                        uid, username, time, statsData, mCode, checksum);
                RequestContext rc = new RequestContext(
                        "http://sy.api.game-platform.example/sdk/ext/enter_server.php",
                        getActivity(), ser, new RequestConfig());
                // The response is handled by the same PayCallBack type used for payment reports.
                HttpDispatcher.send(getActivity(), rc, new PayCallBack(this));
            } else {
                LogUtil.warn(TAG, "您还没有登录或者登录失效，请重新登录。");
                CommonUtil.showToast(getActivity(), "您还没有登录或者登录失效，请重新登录。");
            }
        }
    }

    /**
     * A null callback is ignored, so an existing logout callback is never cleared here.
     */
    public void setLogoutCallBackImp(LogoutCallBack callback) {
        if (callback != null) {
            mLogoutCallBack = callback;
        }
    }

    /**
     * setLoginState runs before mActivity is set to null because it is passed the current
     * activity; the toolbar is taken off its window and dropped.
     */
    void clearActivity() {
        // 清除登录状态并释放所持有的Activity
        LoginManager.getInstance().setLoginState(getActivity(), getInstance().getAppkey(), false);
        mActivity = null;
        if (mToolBar != null) {
            mToolBar.removeFromWindow();
            mToolBar = null;
        }
    }
}

/*
 * A title-less dialog that starts on AltLoginPage or MoreMenu, chosen by class name, and sends a
 * login request when a page calls login. The request is signed with a lowercase MD5 over game id,
 * device number, referer, partner, passport, password, time and app key. HttpDispatcher answers
 * through onSuccess or onError. On success the dialog stores the user, marks the login state,
 * closes and calls loginSuccess; cancelling calls backKey.
 */
package com.braveren.android.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Window;

import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.config.RequestConfig;
import com.braveren.android.sdk.request.LoginRequest;
import com.braveren.android.sdk.request.RequestContext;
import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.HttpDispatcher;
import com.braveren.android.sdk.util.LoginManager;
import com.braveren.android.sdk.util.ResultCallback;
import com.braveren.android.sdk.widget.LoadingDialog;

import org.json.JSONObject;

/**
 * 登录对话框：显示起始登录页，向服务器验证账号密码，成功后保存账号并回调游戏
 */
class LoginDialog extends Dialog implements ResultCallback, DialogInterface.OnCancelListener {
    static final String LOGIN_URL = "http://sy.api.game-platform.example/sdk/login/login.php";
    final Activity activity;
    private final LoginCallBack callBack;
    private LoadingDialog loadingDialog;
    /**
     * Kept from login for onSuccess, which builds the account from the reply's fields plus this
     * password.
     */
    private String password;

    LoginDialog(Activity activity, String startPageName, LoginCallBack callBack) {
        super(activity);
        this.activity = activity;
        this.callBack = callBack;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Compared with the simple class name, so callers pass "AltLoginPage"; any other value
        // starts on MoreMenu.
        setContentView(AltLoginPage.class.getSimpleName().equals(startPageName)
                ? new AltLoginPage(this) : new MoreMenu(this));
        setOnCancelListener(this);
    }

    void login(String passport, String password) {
        // Empty fields stop here with a toast, before any loading dialog or request exists.
        if (TextUtils.isEmpty(passport) || TextUtils.isEmpty(password)) {
            CommonUtil.showToast(activity, "请输入账号和密码");
            return;
        }
        this.password = password;
        _37WanPayManager owner = _37WanPayManager.getInstance();
        String deviceNo = LoginManager.getInstance().getDeviceId(activity);
        // Taken once so the same time goes into both the sign and the request.
        int time = CommonUtil.getTimestamp();
        String sign = CommonUtil.toLowerMd5(owner.getGameid() + deviceNo + owner.getReferer() + owner.getPartner()
                + passport + password + time + owner.getAppkey());
        LoginRequest request = new LoginRequest(owner.getGameid(), deviceNo, owner.getPartner(), owner.getReferer(),
                passport, password, time, CommonUtil.getDefaultCode(), sign);
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        HttpDispatcher.send(activity, new RequestContext(LOGIN_URL, activity, request, new RequestConfig()), this);
    }

    @Override
    public void onSuccess(Object result) {
        loadingDialog.dismiss();
        JSONObject json = (JSONObject) result;
        JSONObject data = json.optJSONObject("data");
        // A code other than 1, or no data, shows the server's msg and leaves the dialog open for
        // another try.
        if (json.optInt("code") != 1 || data == null) {
            CommonUtil.showToast(activity, json.optString("msg"));
            return;
        }
        _37WanPayManager owner = _37WanPayManager.getInstance();
        UserData user = new UserData(data.optInt("uid"), data.optString("passport"), password,
                data.optString("sessionid"), data.optInt("time"), false);
        owner.setUserData(user);
        LoginManager.getInstance().setLoginState(activity, owner.getAppkey(), true);
        dismiss();
        CommonUtil.showWelcomeToast(activity, user.getUserName());
        callBack.loginSuccess(user);
    }

    @Override
    public void onError(String err) {
        // Only the loading dialog closes; the login dialog stays open for a retry.
        loadingDialog.dismiss();
        CommonUtil.showToast(activity, err);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reached by back key or touch outside; the dismiss after a successful login does not call
        // this listener.
        callBack.backKey("登录界面返回键");
    }
}

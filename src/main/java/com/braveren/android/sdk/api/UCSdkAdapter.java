/*
 * Bridges SDKInterface to UCGameSDK. init stores the activity and the init callback, then calls
 * initSdk with the bean from setInitBean. initSdk sets the ids, feature switch, orientation and
 * widget login, then starts the SDK with a UcInitCallback. login and logout use the shared default
 * SDK and the context stored by init. Recharge sends the common signed parameters plus the product
 * code as sid to the verify URL and gives the reply to RechargeResponseHandler.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.entity.SDKInterface;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.ParamsSigner;

public class UCSdkAdapter implements SDKInterface {
    Context context;
    /**
     * Private and never reassigned in this class, so initSdk always passes false.
     */
    private boolean debugMode = false;
    private InitBean initBean;
    /**
     * Set by init before initSdk runs, because initSdk's catch-all reports failures through it.
     */
    InitCallBack initCallBack;

    /**
     * Posts a FloatButtonRunnable for this adapter onto the activity's UI thread.
     */
    final void runOnMainThread(final Activity activity) {
        activity.runOnUiThread(new FloatButtonRunnable(this, activity));
    }

    @Override
    public void setInitBean(InitBean initBean) {
        this.initBean = initBean;
    }

    /**
     * appid, gameId and serverId must be decimal integer strings. A parse error or a null settings
     * is caught, printed and reported to init's callback.
     */
    public void initSdk(final Context activity, final InitBean settings) {
        try {
            GameParamInfo gpi = new GameParamInfo();
            // Each id is parsed as a decimal int, e.g. "1234" becomes 1234, while "12a" throws
            // NumberFormatException and ends in initFaile.
            gpi.setCpId(Integer.parseInt(settings.getAppid()));
            gpi.setGameId(Integer.parseInt(settings.getGameId()));
            gpi.setServerId(Integer.parseInt(settings.getServerId()));
            gpi.setFeatureSwitch(new FeatureSwitch(true, false));
            // Only 1 selects landscape; any other value selects portrait.
            if (settings.getLandScape() == 1) {
                UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
            } else {
                UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
            }

            UCGameSDK.defaultSDK().setLoginUISwitch(
                    UCLoginFaceType.USE_WIDGET);
            UCGameSDK.defaultSDK().initSDK(activity, UCLogLevel.DEBUG,
                    this.debugMode, gpi,
                    new UcInitCallback(this, activity, settings));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            initCallBack.initFaile("初始化失败");
        }
    }

    @Override
    public void init(Activity activity, String gameId, InitCallBack callBack,
            boolean debug, int flags) {
        this.context = activity;
        this.initCallBack = callBack;
        // Passes the bean from setInitBean; if that bean is null, initSdk's catch reports failure
        // through the callback stored just above.
        this.initSdk(context, initBean);
    }

    /**
     * The SDK call uses the context stored by init, while UcLoginCallback gets the argument
     * activity.
     */
    @Override
    public void login(Activity activity, LoginCallBack callBack) {
        try {
            initBean.getGameName();
            UcLoginCallback ucCallback = new UcLoginCallback(this, activity,
                    callBack);
            UCGameSDK.defaultSDK().login((Activity) context, ucCallback);
        } catch (UCCallbackListenerNullException e) {
            callBack.loginFaile("登录失败，请稍后重试");
        }
    }

    @Override
    public void logout(LogoutCallBack callBack) {
        // Logout shuts the SDK down with exitSDK and then reports at once.
        UCGameSDK.defaultSDK().exitSDK();
        callBack.logoutCallBack();
    }

    @Override
    public void recharge(Activity activity, String productCode,
            String productName, String productPrice, String productOrderId,
            RechargeCallBack callBack) {
        rechargeByQuota(activity, productCode, productName, productPrice,
                productOrderId, 0f, callBack);
    }

    /**
     * quota, name, price and order id are not sent; only productCode goes out, as sid.
     */
    @Override
    public void rechargeByQuota(Activity activity, String productCode,
            String productName, String productPrice, String productOrderId,
            Float quota, RechargeCallBack callBack) {
        RequestParams params = new RequestParams();
        params = ParamsSigner.addCommonParams(activity, params);
        params.put("sid", productCode);

        HttpClient.request(
                "https://gameportal.example/sdk/partner/verify.php",
                params, new RechargeResponseHandler(this, callBack));
    }

    @Override
    public void exitGame(Context pageActivity) {
    }

    @Override
    public void exitSDK() {
    }

    @Override
    public void sendServerStatics(Activity activity, String serverId) {

    }

    @Override
    public void enterUserCenter(Activity activity,
            LogoutCallBack logoutCallBack) {

    }

    @Override
    public void enterBBS(Activity activity) {

    }

}

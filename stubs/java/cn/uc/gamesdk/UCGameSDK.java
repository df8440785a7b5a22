/*
 * Stand-in for the UC game SDK (a channel's sign-in and pay service, not rebuilt): called members
 * only. login signs in a local account made from the game's ids and this device, and answers 0 with
 * its session id; pay answers -500 (cancelled) unless a test's own call to setPaid(true) makes it
 * pay.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

public class UCGameSDK {
    private static final UCGameSDK sdk = new UCGameSDK();
    private static volatile boolean paid;
    private GameParamInfo gameParams;
    private String sid = "";

    public static UCGameSDK defaultSDK() {
        return sdk;
    }

    /** For tests only. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public void setOrientation(UCOrientation orientation) {
    }

    public void setLoginUISwitch(UCLoginFaceType type) {
    }

    public void initSDK(Context context, UCLogLevel level, boolean debug, GameParamInfo params,
                        UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        check(listener);
        gameParams = params;
        listener.callback(0, "init ok");
    }

    public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        check(listener);
        sid = "uc" + gameParams.gameId + "-" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.callback(0, sid);
    }

    public String getSid() {
        return sid;
    }

    public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException {
        check(listener);
        if (paid) {
            listener.callback(0, new OrderInfo());
        } else {
            listener.callback(-500, null);
        }
    }

    public void exitSDK() {
        sid = "";
    }

    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        check(listener);
    }

    public void showFloatButton(Activity activity, double x, double y, boolean visible) {
    }

    private static void check(Object listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException();
        }
    }
}

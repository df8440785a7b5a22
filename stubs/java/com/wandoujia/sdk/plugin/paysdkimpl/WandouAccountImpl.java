/* Stand-in for the Wandoujia account service (see PayConfig): signs in a local account made from the app id and this device. */
package com.wandoujia.sdk.plugin.paysdkimpl;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.wandoujia.sdk.plugin.paydef.LoginCallBack;
import com.wandoujia.sdk.plugin.paydef.User;
import com.wandoujia.sdk.plugin.paydef.WandouAccount;

public class WandouAccountImpl implements WandouAccount {
    static User user;

    @Override
    public void doLogin(Activity activity, LoginCallBack callBack) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        user = new User((long) Math.abs((PayConfig.appId + device).hashCode()), "wdj_" + device,
                "wdj-" + System.currentTimeMillis());
        callBack.onSuccess(user, 0);
    }

    @Override
    public void doLogout(Context context, LoginCallBack callBack) {
        user = null;
    }
}

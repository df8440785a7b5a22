/* Stand-in for the Wandoujia pay plug-in's WandouAccount (see com.wandoujia.sdk.plugin.paysdkimpl.PayConfig). */
package com.wandoujia.sdk.plugin.paydef;

public interface WandouAccount {
    void doLogin(android.app.Activity activity, LoginCallBack callBack);
    void doLogout(android.content.Context context, LoginCallBack callBack);
}

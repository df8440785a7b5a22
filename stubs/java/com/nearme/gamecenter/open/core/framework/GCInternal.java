/* Stand-in for the NearMe game centre SDK's services (see com.nearme.gamecenter.open.api.GameCenterSDK). */
package com.nearme.gamecenter.open.core.framework;

import com.nearme.gamecenter.open.core.account.AccountManager;

public class GCInternal {
    private static final GCInternal internal = new GCInternal();
    private final AccountManager accounts = new AccountManager();

    public static GCInternal getInstance() {
        return internal;
    }

    public void signIn(String requestToken) {
        accounts.requestToken = requestToken;
    }

    public Object getService(String name) {
        return "account_service".equals(name) ? accounts : null;
    }
}

/* Stand-in for the NearMe game centre SDK's account service (see com.nearme.gamecenter.open.api.GameCenterSDK). */
package com.nearme.gamecenter.open.core.account;

public class AccountManager {
    public String requestToken = "";

    public String getRequestTokenString() {
        return requestToken;
    }
}

/* Stand-in for the NearMe OAuth token (see com.nearme.gamecenter.open.api.GameCenterSDK): parses "oauth_token=..&oauth_token_secret=..". */
package com.nearme.oauth.model;

import android.net.Uri;

public class AccessToken {
    private final Uri fields;

    public AccessToken(String requestToken) {
        fields = Uri.parse("?" + requestToken);
    }

    public String getToken() {
        return fields.getQueryParameter("oauth_token");
    }

    public String getSecret() {
        return fields.getQueryParameter("oauth_token_secret");
    }
}

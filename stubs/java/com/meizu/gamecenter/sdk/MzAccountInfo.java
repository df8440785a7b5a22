/* Stand-in for the Meizu game centre SDK's account (see MzGameCenterPlatform). */
package com.meizu.gamecenter.sdk;

public class MzAccountInfo {
    private final String name;
    private final String uid;
    private final String session;

    MzAccountInfo(String name, String uid, String session) {
        this.name = name;
        this.uid = uid;
        this.session = session;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public String getSession() {
        return session;
    }
}

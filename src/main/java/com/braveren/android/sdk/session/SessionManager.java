package com.braveren.android.sdk.session;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserDataStore;

/**
 * The login session of the account on this device, as UserDataStore keeps it.
 */
public class SessionManager {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }

    /**
     * Ends the session: the current account is kept without its session id.
     */
    public void clear() {
        UserData user = UserDataStore.getCurrentUser();
        // With no stored current user, this does nothing.
        if (user != null) {
            // The session id is blanked rather than removed, then saved back.
            user.put("sessionid", "");
            UserDataStore.saveUserData(user);
        }
    }
}

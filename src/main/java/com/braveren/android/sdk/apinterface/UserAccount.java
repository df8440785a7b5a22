package com.braveren.android.sdk.apinterface;

/**
 * The account handed to the game on login and pay success.
 */
public interface UserAccount {
    /**
     * UserData answers these from its passport, time, uid and sessionid keys.
     */
    String getUserName();

    int getUnixTime();

    int getUserUid();

    String getSession();
}

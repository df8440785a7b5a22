/*
 * Checks, under Robolectric with the test application's Context, that the LoginManager singleton
 * keeps its login flag per key, that the device-id and channel-id getters both return a saved
 * device number, and that TokenCodec decodes what it encodes.
 */
package com.braveren.android.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LoginManager manager = LoginManager.getInstance();

    @Test
    public void loginStateMatchesOnlyTheKeyItWasSetWith() {
        // The flag starts false, so nothing may be stored under KEY before this test sets it.
        assertFalse(manager.isLoggedIn(context, "KEY"));
        manager.setLoginState(context, "KEY", true);
        assertTrue(manager.isLoggedIn(context, "KEY"));
        // A different key reads false while KEY is true, so the flag is tied to the key passed in.
        assertFalse(manager.isLoggedIn(context, "OTHER"));
        manager.setLoginState(context, "KEY", false);
        assertFalse(manager.isLoggedIn(context, "KEY"));
    }

    @Test
    public void deviceNumberIsReadUnderTheNameItIsSaved() {
        // A device number that was never set reads as the empty string, not null.
        assertEquals("", manager.getDeviceId(context));
        manager.setDeviceNo(context, "DN42");
        assertEquals("DN42", manager.getDeviceId(context));
        // getChannelId returns the same saved number as getDeviceId.
        assertEquals("DN42", manager.getChannelId(context));
    }

    @Test
    public void tokenCodecRoundTrips() {
        assertEquals("refresh/token+1", TokenCodec.decode(TokenCodec.encode("refresh/token+1")));
        // A null input comes back from the round trip as the empty string.
        assertEquals("", TokenCodec.decode(TokenCodec.encode(null)));
    }
}

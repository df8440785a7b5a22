/*
 * Checks, with a reply code of 2, that a verify reply whose code is neither zero nor one fails the
 * login through the static login callback, passing on the server's own message.
 */
package com.braveren.android.sdk;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.UserAccount;
import com.braveren.android.sdk.util.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerifyResponseHandlerTest {
    @Test
    public void aVerifyCodeOtherThanZeroOrOneFailsTheLoginWithTheServersMessage() {
        final String[] failed = new String[1];
        // The callback is a static field, so the test sets it directly; only the failure method
        // records anything, into a one-slot array the anonymous class can write to.
        LoginManager.loginCallback = new LoginCallBack() {
            @Override
            public void loginSuccess(UserAccount account) {
            }

            @Override
            public void loginFaile(String errorMsg) {
                failed[0] = errorMsg;
            }

            @Override
            public void backKey(String errorMsg) {
            }
        };
        // dispatchMessage runs the handler on this thread at once, so the callback has already
        // fired when the assertion runs.
        new VerifyResponseHandler(null).dispatchMessage(Message.obtain(null, 1, "{code:2,msg:'账号已冻结'}"));
        assertEquals("账号已冻结", failed[0]);
    }
}

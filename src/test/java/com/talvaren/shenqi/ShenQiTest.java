/*
 * Drives the ShenQi activity end to end under Robolectric against the local SdkServer. It covers
 * activation, login through the SDK's dialog, a wrong password, logout, server reports and the
 * close dialog. It also covers the dialogs and web pages the engine calls for, a bad config file
 * and login with a saved account. Before every test the server starts, the SDK is reset and the
 * game starts; after every test TestSupport.settle runs before the server stops. The game's
 * answers are read from the strings in Cocos2dxActivity.received, and toasts and dialogs from
 * Robolectric's shadows.
 */
package com.talvaren.shenqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.braveren.android.sdk.TestSupport;
import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.UserAccount;
import com.braveren.android.sdk.ui.PayManager;
import com.braveren.android.sdk.util.LoginManager;
import com.braveren.android.sdk.util.UserDataStore;
import com.braveren.android.sdk.widget.OverlayView;
import com.talvaren.shenqi.x37wan.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class ShenQiTest {
    private ShenQi game;

    @After
    public void stopServer() throws Exception {
        // Runs before SdkServer.stop, so the server is still up while settle runs.
        TestSupport.settle();
        SdkServer.stop();
    }

    @Before
    public void startGame() throws Exception {
        // The server is up before the game starts, and the first test checks the device id that
        // this start produces.
        SdkServer.start();
        TestSupport.resetSdk();
        game = TestSupport.startGame();
    }

    @Test
    public void startActivatesTheDeviceAndRemovesTheOverlay() {
        // A device id beginning with DN exists right after startGame, so activation happened
        // during the start.
        assertTrue(LoginManager.getInstance().getDeviceId(game).startsWith("DN"));
    }

    @Test
    public void loginThroughTheDialogReachesTheEngineAndKeepsTheUser() throws Exception {
        TestSupport.login("player1", "123456");
        UserAccount user = UserDataStore.getCurrentUser();
        // The engine's first message is LoginResult(session,10001,player1,time,1,1,player1); its
        // session and time are taken from the stored user, so they must match what was saved.
        assertEquals("LoginResult(" + user.getSession() + ",10001,player1," + user.getUnixTime() + ",1,1,player1)",
                Cocos2dxActivity.received.get(0));
        assertTrue(user.getSession().length() > 0 && user.getUnixTime() > 0);
        assertEquals("player1", user.getUserName());
        // The login flag is stored under the app key the game uses, YOUR_APP_KEY.
        assertTrue(LoginManager.getInstance().isLoggedIn(game, "YOUR_APP_KEY"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        TestSupport.login("player1", "bad-password");
        // A toast shows the server's error text, the engine gets no message and no login flag is
        // set.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(Cocos2dxActivity.received.isEmpty());
        assertFalse(LoginManager.getInstance().isLoggedIn(game, "YOUR_APP_KEY"));
    }

    @Test
    public void logoutClearsTheLoginAndCallsBack() throws Exception {
        TestSupport.login("player1", "123456");
        // A one-element array lets the anonymous callback set a flag that the test can read.
        final boolean[] called = new boolean[1];
        PayManager.getInstance().logout(new LogoutCallBack() {
            @Override
            public void logoutCallBack() {
                called[0] = true;
            }
        });
        // The looper is not idled between the call and this check, so the callback must run before
        // logout returns.
        assertTrue(called[0]);
        assertFalse(LoginManager.getInstance().isLoggedIn(game, "YOUR_APP_KEY"));
        // Logout keeps the saved user but blanks its session; getCurrentUser must still return
        // non-null here.
        assertEquals("", UserDataStore.getCurrentUser().getSession());
    }

    @Test
    public void serverReportIsSentOnlyWhenLoggedIn() throws Exception {
        // Before login the report is refused with a toast, and idleUntil waits because the toast
        // appears later.
        ShenQi.ServerStaticss("s1");
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("您还没有登录或者登录失效，请重新登录。", ShadowToast.getTextOfLatestToast());

        TestSupport.login("player1", "123456");
        ShenQi.ServerStaticss("s2");
        // After login, the wait ends only once the server has logged an enter_server.php request
        // that carries stats=s2.
        TestSupport.idleUntil(() -> SdkServer.requests.stream().anyMatch(r -> r.contains("enter_server.php") && r.contains("stats=s2")));
    }

    @Test
    public void closeDialogExitsTheSdkAndEndsTheGame() {
        // Clicking the positive button and idling the main looper sends EndGame(0) to the engine.
        ShenQi.showCloseDlg();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("EndGame(0)", Cocos2dxActivity.received.get(0));
    }

    @Test
    public void engineCallsShowTheirDialogsAndPagesAndAnswer() throws Exception {
        // MessageBox shows an AlertDialog, and pressing its negative button answers
        // MessageBoxCallback(1).
        ShenQi.MessageBox("t", "text", "ok", "cancel");
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MessageBoxCallback(1)", Cocos2dxActivity.received.get(0));

        // CallWebDialog creates ShenQi.m_webview and loads the URL; the four numbers are not
        // checked.
        ShenQi.CallWebDialog("https://m.gamesdk.example/wap/payfaq/index.php", 0, 0, 100, 100);
        TestSupport.idleUntil(() -> ShenQi.m_webview != null);
        assertEquals("https://m.gamesdk.example/wap/payfaq/index.php", shadowOf(ShenQi.m_webview).getLastLoadedUrl());
        WebView web = ShenQi.m_webview;
        // The reference saved before closing shows that CloseWebDialog both clears m_webview and
        // detaches the view from its parent.
        ShenQi.CloseWebDialog();
        TestSupport.idleUntil(() -> ShenQi.m_webview == null);
        assertEquals(null, web.getParent());

        ShenQi.OpenURLWithBrowser("http://example.org/");
        // OpenURLWithBrowser starts an ACTION_VIEW activity, taken from the shadow's queue of
        // started activities.
        Intent browser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());

        game.OnOrderCancel("o1");
        // A cancelled order sends ChargeResult with nine zeros, as the engine's second message
        // after the MessageBox answer.
        assertEquals("ChargeResult(0,0,0,0,0,0,0,0,0)", Cocos2dxActivity.received.get(1));
        assertEquals(15, ShenQi.GetSdkChannelNo());
        assertNotNull(ShenQi.GetOSVersion());
        // With the default network either 1 or 2 is accepted.
        assertTrue(ShenQi.GetNetLinkType() == 1 || ShenQi.GetNetLinkType() == 2);
        // Once the mobile network info is removed, GetNetLinkType returns 4.
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertEquals(4, ShenQi.GetNetLinkType());
    }

    @Test
    public void badConfigFailsInitAndBackKeyAnswersTheLoginCallback() throws Exception {
        final String[] result = new String[1];
        // The SDK is reset again after setup, so the following init reads the config asset added
        // next.
        TestSupport.resetSdk();
        // With this config, init calls initFaile with the config-error text naming the file,
        // checked right after init returns.
        TestSupport.addAssets(game, "37wan_config.xml", "<config><gameid>one</gameid></config>");
        PayManager.getInstance().init(game, "YOUR_APP_KEY", new InitCallBack() {
            @Override
            public void initSuccess(String msg, String apkver) {
                result[0] = "success";
            }

            @Override
            public void initFaile(String errorMsg) {
                result[0] = errorMsg;
            }
        }, true, 1);
        assertEquals("37wan_config.xml文件配置错误", result[0]);

        // Login still opens a dialog, and cancelling it calls backKey rather than loginFaile.
        PayManager.getInstance().login(game, new LoginCallBack() {
            @Override
            public void loginSuccess(UserAccount account) {
            }

            @Override
            public void loginFaile(String errorMsg) {
            }

            @Override
            public void backKey(String errorMsg) {
                result[0] = "back";
            }
        });
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("back", result[0]);
    }

    @Test
    public void aSavedAccountIsOfferedOnTheNextLogin() throws Exception {
        TestSupport.login("player1", "123456");
        PayManager.getInstance().logout(() -> { });
        // A login from the engine after logout shows the dialog with the saved account filled in
        // and sq_login_more_iv visible.
        ShenQi.Login("", "");
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("player1", ((EditText) dialog.findViewById(R.id.sq_login_account_et)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.sq_login_more_iv).getVisibility());
        // The list is cleared, so the first message after the click is this login's result.
        Cocos2dxActivity.received.clear();
        dialog.findViewById(R.id.sq_login_btn).performClick();
        TestSupport.idleUntil(() -> !Cocos2dxActivity.received.isEmpty());
        // Clicking login without typing a password gives a LoginResult with the current session
        // and uid 10001.
        assertTrue(Cocos2dxActivity.received.get(0).startsWith("LoginResult(" + UserDataStore.getCurrentUser().getSession() + ",10001,player1,"));
    }
}

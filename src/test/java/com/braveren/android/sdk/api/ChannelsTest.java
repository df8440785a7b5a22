/*
 * Drives PayManager through each channel build under Robolectric against the stub SDK server, and
 * checks the strings that the game's init, login, recharge and logout callbacks produce. All three
 * callback objects write into the one result field. await waits on the looper until that field is
 * set, returns it and clears it, so every step must be awaited before the next call is made. Each
 * test starts the server, and teardown stops it and turns off the paid flag of every stub channel
 * SDK. runChannel chains init, a verified login, an unpaid pay, an optional paid pay and logout,
 * in that order.
 */
package com.braveren.android.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.braveren.android.sdk.DkActivity;
import com.braveren.android.sdk.TestSupport;
import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.apinterface.UserAccount;
import com.braveren.android.sdk.ui.PayManager;
import com.downjoy.Downjoy;
import com.fgwansdk.FGwan;
import com.meizu.gamecenter.sdk.MzGameCenterPlatform;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.gamecenter.open.api.GameCenterSettings;
import com.qihoopay.insdk.matrix.Matrix;
import com.wandoujia.sdk.plugin.paysdkimpl.WandouPayImpl;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import cn.uc.gamesdk.UCGameSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private Activity game;
    /**
     * Single answer slot shared by every callback; null means no answer has come yet, and await
     * puts it back to null after reading it.
     */
    private String result;

    /**
     * Records "init" on success and "init failed:" plus the message on failure; the apkver
     * argument is ignored.
     */
    private final InitCallBack init = new InitCallBack() {
        @Override
        public void initSuccess(String msg, String apkver) {
            result = "init";
        }

        @Override
        public void initFaile(String errorMsg) {
            result = "init failed:" + errorMsg;
        }
    };
    private final LoginCallBack login = new LoginCallBack() {
        @Override
        public void loginSuccess(UserAccount account) {
            // The uid text is what runChannel checks, for example "uid:2…" after a login the
            // server verified.
            result = "uid:" + account.getUserUid();
        }

        @Override
        public void loginFaile(String errorMsg) {
            result = "login failed:" + errorMsg;
        }

        @Override
        public void backKey(String errorMsg) {
            result = "back";
        }
    };
    private final RechargeCallBack pay = new RechargeCallBack() {
        @Override
        public void rechargeSuccess(UserAccount account) {
            result = "paid:" + account.getUserUid();
        }

        @Override
        public void rechargeFaile(String errorMsg) {
            result = "unpaid:" + errorMsg;
        }

        @Override
        public void backKey(String errorMsg) {
            result = "back";
        }
    };

    @Before
    public void startServer() throws Exception {
        SdkServer.start();
        TestSupport.resetSdk();
        // A plain Activity set up through its lifecycle hosts every PayManager call, and its
        // shadow records the activities those calls start.
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.settle();
        SdkServer.stop();
        // Calls each stub class's static setPaid(false) by reflection; a class without a
        // setPaid(boolean) method fails teardown with an AssertionError rather than being skipped.
        for (Class<?> sdk : new Class<?>[]{UCGameSDK.class, MiCommplatform.class, Downjoy.class, GameCenterSDK.class,
                Matrix.class, FGwan.class, WandouPayImpl.class, MzGameCenterPlatform.class}) {
            try {
                sdk.getMethod("setPaid", boolean.class).invoke(null, false);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        // loginBranches sets the cancelled flag, so it is cleared here as well, even when that
        // test fails midway.
        Matrix.setCancelled(false);
    }

    /** PayManager set up for a channel as a channel build's multiconfig selects it. */
    private void useChannel(int usesdk, String gameId) throws Exception {
        // The multiconfig asset is key=value lines; usesdk picks the channel, and gameId is "1"
        // for normal runs and "99" in the tests that expect a failed login verification or pay.
        TestSupport.addAssets(game, "multiconfig", "usesdk=" + usesdk + "\nappid=2882\nappkey=channel-key\ngameId=" + gameId
                + "\nserverId=1\nmerchantId=m1\nserverSeqNum=1\nrate=10\n");
        // The true flag is the one the oppo test checks: passing it sets
        // GameCenterSettings.isDebugModel, and re-initialising with false clears it.
        PayManager.getInstance().init(game, "YOUR_APP_KEY", init, true, 1);
    }

    private String await() throws Exception {
        // The answer is copied and the field cleared, so the next await waits for a fresh answer
        // instead of returning this one again.
        TestSupport.idleUntil(() -> result != null);
        String answer = result;
        result = null;
        return answer;
    }

    private String loginAndAwait() throws Exception {
        PayManager.getInstance().login(game, login);
        Intent started = shadowOf(game).getNextStartedActivity();
        // Some channels log in through DkActivity; Robolectric only records the started intent, so
        // the test builds that activity itself and leaves any other started intent unbuilt.
        if (started != null && DkActivity.class.getName().equals(started.getComponent().getClassName())) {
            Robolectric.buildActivity(DkActivity.class, started).setup();
        }
        return await();
    }

    private String payAndAwait() throws Exception {
        // Every pay in this class is a fixed-amount order of 6 with the same order id, so paid and
        // unpaid differ only by the stub SDK's flag.
        PayManager.getInstance().rechargeByQuota(game, "1", "role", "order-1", "ext", 6f, pay);
        return await();
    }

    /** A channel's init, its login verified by the server, a pay left unpaid and one the SDK pays, and its logout. */
    private void runChannel(int usesdk, Runnable setPaid) throws Exception {
        result = null;
        useChannel(usesdk, "1");
        assertEquals("init", await());
        String uid = loginAndAwait();
        // Passing uid as the message shows the actual answer when it is not a "uid:2" login.
        assertTrue(uid, uid.startsWith("uid:2"));
        // The first pay runs before setPaid, so the stub SDK answers unpaid.
        assertTrue(payAndAwait().startsWith("unpaid:"));
        // A null setPaid, as for the Duoku channel, skips the paid step, but logout still follows.
        if (setPaid != null) {
            setPaid.run();
            assertTrue(payAndAwait().startsWith("paid:"));
        }
        PayManager.getInstance().logout(() -> result = "logout");
        assertEquals("logout", await());
    }

    @Test
    public void uc() throws Exception {
        runChannel(PayManager.UC, () -> UCGameSDK.setPaid(true));
    }

    @Test
    public void xiaomi() throws Exception {
        runChannel(PayManager.MI, () -> MiCommplatform.setPaid(true));
    }

    @Test
    public void downjoy() throws Exception {
        runChannel(PayManager.DCN, () -> Downjoy.setPaid(true));
    }

    @Test
    public void duokuLogsInThroughItsActivityAndHasNoPay() throws Exception {
        runChannel(PayManager.DUOKU, null);
    }

    @Test
    public void oppo() throws Exception {
        runChannel(PayManager.Oppo, () -> GameCenterSDK.setPaid(true));
        // runChannel initialised with true, so the debug flag is on until the next init passes
        // false.
        assertTrue(GameCenterSettings.isDebugModel);
        PayManager.getInstance().init(game, "YOUR_APP_KEY", init, false, 1);
        assertFalse(GameCenterSettings.isDebugModel);
    }

    @Test
    public void qihoo360() throws Exception {
        runChannel(PayManager._360, () -> Matrix.setPaid(true));
    }

    @Test
    public void fgwan() throws Exception {
        runChannel(PayManager._5g, () -> FGwan.setPaid(true));
    }

    @Test
    public void wandoujia() throws Exception {
        runChannel(PayManager.Wandoujia, () -> WandouPayImpl.setPaid(true));
    }

    @Test
    public void meizu() throws Exception {
        runChannel(PayManager.MEIZU, () -> MzGameCenterPlatform.setPaid(true));
    }

    @Test
    public void channelsWithoutAnAdapterAnswerNotAvailable() throws Exception {
        // Channel ids without an adapter answer init, login and pay with the same not-available
        // message; the SDK is reset before the second channel is tried.
        useChannel(PayManager._91DJ, "1");
        assertEquals("init failed:该渠道不可用", await());
        assertEquals("login failed:该渠道不可用", loginAndAwait());
        assertEquals("unpaid:该渠道不可用", payAndAwait());
        TestSupport.resetSdk();
        useChannel(PayManager.Vivo, "1");
        assertEquals("init failed:该渠道不可用", await());
    }

    @Test
    public void loginBranches() throws Exception {
        // With gameId "99" the server rejects the login check; then the cancelled flag and finally
        // a stopped server each give their own login failure text.
        useChannel(PayManager._360, "99");
        // Consumes the init answer so the next await sees the login answer.
        await();
        assertEquals("login failed:登录验证失败", loginAndAwait());
        Matrix.setCancelled(true);
        assertEquals("login failed:Cancel login", loginAndAwait());
        Matrix.setCancelled(false);
        SdkServer.stop();
        assertEquals("login failed:网络错误，请稍后重试", loginAndAwait());
    }

    /** Replies and SDK answers outside the codes each handler names still reach the game. */
    @Test
    public void otherCodesStillAnswer() throws Exception {
        TestSupport.resetSdk();
        useChannel(PayManager.MEIZU, "99");
        await();
        assertEquals("unpaid:支付失败，请稍后重试", payAndAwait());
        // The handlers are fed a bare Message directly; code 2 is none of the codes they name, yet
        // the reply's msg still reaches the game.
        new LoginResponseHandler(null, login).dispatchMessage(reply("{code:2,msg:'账号已冻结'}"));
        assertEquals("login failed:账号已冻结", result);
        XiaomiSdkAdapter mi = new XiaomiSdkAdapter();
        // The adapter's loginCallBack is set first, because the verify handler answers through the
        // adapter's own login handler.
        mi.loginCallBack = login;
        new XiaomiVerifyHandler((XiaomiLoginHandler) mi.loginHandler).dispatchMessage(reply("{code:2,msg:'账号异常'}"));
        assertEquals("login failed:账号异常", result);
        // Recharge replies use the keys state and MSG rather than code and msg.
        new RechargeResponseHandler(null, pay).dispatchMessage(reply("{state:2,MSG:'订单已关闭'}"));
        assertEquals("unpaid:订单已关闭", result);
        // A -600 code with an empty message and a -2 code with a null message fall back to each
        // callback's default failure text.
        new UcLoginCallback(new UCSdkAdapter(), game, login).callback(-600, "");
        assertEquals("login failed:登录失败，请稍后重试", result);
        new UcPayCallback(null, pay).callback(-2, null);
        assertEquals("unpaid:充值失败，请稍后重试", result);
    }

    private static Message reply(String json) {
        // what is 1 and obj is the JSON string; there is no target handler because dispatchMessage
        // is called directly, without a looper.
        return Message.obtain(null, 1, json);
    }

    @Test
    public void serverReportOfAChannelGoesToTheServer() throws Exception {
        useChannel(PayManager.MI, "1");
        await();
        loginAndAwait();
        PayManager.getInstance().sendServerStatics(game, "s7");
        // SdkServer.requests holds each raw request, so the check matches the path and the stats
        // value sent.
        TestSupport.idleUntil(() -> SdkServer.requests.stream().anyMatch(r -> r.contains("enter_server.php") && r.contains("stats=s7")));
    }
}

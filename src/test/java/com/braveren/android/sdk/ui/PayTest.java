/*
 * Drives the SDK's pay screens for a game logged in as player1 against the stub server. A recharge
 * call opens RechargeSelectActivity. pick builds it, clicks one grid position and builds whichever
 * pay activity that click started. submit presses the pay button and waits for either the game's
 * callback or an answer dialog, and confirm presses that dialog's positive button. In these tests
 * position 1 pays through the pay library, 6 by card, 11 with an amount typed in, and 12 from the
 * wallet. MobilePayClient's paid flag decides the library's outcome and is cleared in teardown.
 */
package com.braveren.android.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import com.braveren.android.sdk.TestSupport;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.apinterface.UserAccount;
import com.prirovik.alipay.MobilePayClient;
import com.talvaren.shenqi.ShenQi;
import com.talvaren.shenqi.x37wan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private ShenQi game;
    /**
     * Set by the callback as "paid:" plus the user name, "failed:" plus the message, or "back".
     */
    private String result;
    private final RechargeCallBack callback = new RechargeCallBack() {
        @Override
        public void rechargeSuccess(UserAccount account) {
            result = "paid:" + account.getUserName();
        }

        @Override
        public void rechargeFaile(String errorMsg) {
            result = "failed:" + errorMsg;
        }

        @Override
        public void backKey(String errorMsg) {
            result = "back";
        }
    };

    @Before
    public void loggedIn() throws Exception {
        SdkServer.start();
        TestSupport.resetSdk();
        game = TestSupport.startGame();
        TestSupport.login("player1", "123456");
    }

    @After
    public void stopServer() throws Exception {
        TestSupport.settle();
        SdkServer.stop();
        MobilePayClient.setPaid(false);
    }

    /** The pay-type list the SDK opened, with the type at that place in it picked. */
    private RechargeActivity pick(int position) {
        // Robolectric only records started intents, so each screen is built from the intent the
        // previous one started.
        Intent selectIntent = shadowOf(game).getNextStartedActivity();
        RechargeSelectActivity select = Robolectric.buildActivity(RechargeSelectActivity.class, selectIntent).setup().get();
        GridView grid = (GridView) select.findViewById(R.id.sq_recharge_grid_seletor_gv);
        // The clicked view comes from the grid's own adapter, and the position doubles as the item
        // id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        Intent payIntent = shadowOf(select).getNextStartedActivity();
        // A class name ending in ByQuotaActivity is built as RechargeByQuotaActivity, any other as
        // RechargeActivity, and both are returned as RechargeActivity.
        Class<? extends Activity> type = payIntent.getComponent().getClassName().endsWith("ByQuotaActivity")
                ? RechargeByQuotaActivity.class : RechargeActivity.class;
        return (RechargeActivity) Robolectric.buildActivity(type, payIntent).setup().get();
    }

    /** Submits the pay form; then the game's callback or the SDK's answer dialog has come. */
    private AlertDialog submit(RechargeActivity pay) throws Exception {
        pay.findViewById(R.id.sq_recharge_submit_btn).performClick();
        // The wait ends on whichever comes first: a callback answer or a showing answer dialog.
        TestSupport.idleUntil(() -> result != null || answer() != null);
        return answer();
    }

    private static AlertDialog answer() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Progress dialogs and dismissed dialogs do not count, so a wait spinner shown during the
        // request does not end the wait early.
        return dialog == null || dialog instanceof ProgressDialog || !dialog.isShowing() ? null : dialog;
    }

    private void confirm(AlertDialog dialog) throws Exception {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RechargeActivity payQuota(float amount, int position) {
        PayManager.getInstance().rechargeByQuota(game, "1", "role", "order-1", "ext", amount, callback);
        return pick(position);
    }

    @Test
    public void gameOpensThePayTypesAndReportsThePay() throws Exception {
        // The game's static pay entry opens the type list and also reports the order to pay.php
        // under user 10001.
        ShenQi.Pay("order-9", "", "role", "6", "ext");
        shadowOf(Looper.getMainLooper()).idle();
        Intent select = shadowOf(game).getNextStartedActivity();
        assertEquals(RechargeSelectActivity.class.getName(), select.getComponent().getClassName());
        TestSupport.idleUntil(() -> SdkServer.requests.stream().anyMatch(r -> r.contains("pay.php") && r.contains("uid=10001")));
    }

    @Test
    public void fixedAmountByThePayLibraryEndsUnpaidUnlessPaid() throws Exception {
        RechargeActivity pay = payQuota(6f, 1);
        // While the library is unpaid, confirming the answer gives the game a failure.
        confirm(submit(pay));
        assertEquals("failed:支付失败", result);

        result = null;
        MobilePayClient.setPaid(true);
        pay = payQuota(6f, 1);
        confirm(submit(pay));
        assertEquals("paid:player1", result);
        // A paid order also finishes the pay activity.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void fixedAmountByCardWaitsForTheCardAndSucceeds() throws Exception {
        RechargeActivity pay = payQuota(50f, 6);
        ((EditText) pay.findViewById(R.id.sq_recharge_card_number_et)).setText("1234567890");
        ((EditText) pay.findViewById(R.id.sq_recharge_card_password_et)).setText("888888");
        AlertDialog answer = submit(pay);
        // A card pay is not settled at once: the dialog gives the expected arrival time, and
        // confirming it reports the pay as paid.
        assertEquals("预计时间1-10分钟到账", shadowOf(answer).getMessage());
        confirm(answer);
        assertEquals("paid:player1", result);
    }

    @Test
    public void fixedAmountFromTheWalletIsPaidAndDelivered() throws Exception {
        RechargeActivity pay = payQuota(6f, 12);
        // The wallet balance loads as 100; paying 6 leaves 100 - 6 = 94 in the answer.
        TestSupport.idleUntil(() -> pay.moneyText.getText().toString().contains("100"));
        AlertDialog answer = submit(pay);
        assertTrue(shadowOf(answer).getMessage().toString().contains("94"));
        confirm(answer);
        assertEquals("paid:player1", result);
    }

    @Test
    public void freeAmountTypedIsPaidThroughThePayLibraryOrTheWalletAndQueried() throws Exception {
        MobilePayClient.setPaid(true);
        PayManager.getInstance().recharge(game, "1", "role", "order-2", "ext", callback);
        RechargeActivity pay = pick(11);
        ((EditText) pay.findViewById(R.id.sq_recharge_amount_et)).setText("30");
        // Typing 30 shows 300 in the ratio text, ten to one, once the text updates.
        TestSupport.idleUntil(() -> pay.ratioAlipayText.getText().toString().contains("300"));
        AlertDialog answer = submit(pay);
        assertEquals("发货成功！", shadowOf(answer).getTitle());
        confirm(answer);
        assertEquals("paid:player1", result);

        result = null;
        PayManager.getInstance().recharge(game, "1", "role", "order-2", "ext", callback);
        RechargeActivity wallet = pick(12);
        TestSupport.idleUntil(() -> wallet.moneyText.getText().toString().contains("100"));
        ((EditText) wallet.findViewById(R.id.sq_recharge_amount_et)).setText("20");
        answer = submit(wallet);
        assertEquals("发货成功！", shadowOf(answer).getTitle());
        // 20 paid from a wallet of 100 leaves a balance of 80.
        assertTrue(shadowOf(answer).getMessage().toString().contains("余额为:80"));
        confirm(answer);
        assertEquals("paid:player1", result);
    }

    @Test
    public void freeAmountBelowTheMinimumIsRefused() throws Exception {
        PayManager.getInstance().recharge(game, "1", "role", "order-3", "ext", callback);
        RechargeActivity pay = pick(11);
        ((EditText) pay.findViewById(R.id.sq_recharge_amount_et)).setText("0.5");
        pay.findViewById(R.id.sq_recharge_submit_btn).performClick();
        assertEquals("单次充值最低1元起，请重新输入金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusalsOfTheSdkAndTheServerReachTheGame() throws Exception {
        // A quota of 0.5 is outside 1-99999, so the call answers with a toast before any screen
        // opens.
        PayManager.getInstance().rechargeByQuota(game, "1", "role", "o", "ext", 0.5f, callback);
        assertEquals("请输入1-99999之间充值金额", ShadowToast.getTextOfLatestToast());

        // A card pay submitted with no number or password fails through the callback.
        submit(payQuota(50f, 6));
        assertEquals("failed:卡号或密码为空", result);

        result = null;
        RechargeActivity pay = payQuota(6f, 1);
        // The server stops after the screen is open, so only the submit fails; finally restarts it
        // for the rest of the test and for teardown.
        SdkServer.stop();
        try {
            submit(pay);
            assertEquals("failed:请求出错或网络不佳", result);
        } finally {
            SdkServer.start();
        }

        // After logout a quota pay fails at once with the not-logged-in message, so no wait is
        // needed before the assertion.
        PayManager.getInstance().logout(() -> { });
        PayManager.getInstance().rechargeByQuota(game, "1", "role", "o", "ext", 6f, callback);
        assertEquals("failed:您还没有登录或登录失效，不能进行充值，以免造成损失，请重新登录。", result);
    }

    @Test
    public void faqButtonOpensThePayFaqAndBackAnswersBackKey() throws Exception {
        RechargeActivity pay = payQuota(6f, 1);
        pay.findViewById(R.id.sq_recharge_faq_btn).performClick();
        // The FAQ button starts an activity of type intent_payfaq, and back on the pay screen
        // answers backKey.
        assertEquals("intent_payfaq", shadowOf(pay).getNextStartedActivity().getStringExtra("intent_type"));
        pay.onBackPressed();
        assertEquals("back", result);
    }
}

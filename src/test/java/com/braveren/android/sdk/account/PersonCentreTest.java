/*
 * Tests the person centre against a stub server, each starting a fresh server and SDK with player1
 * logged in. PersonActivity holds its pages in a ViewFlipper, and the tests drive the home page,
 * password form, phone binding, wallet, gift panel and web pages through clicks and typed text.
 * They wait on the main looper for server replies, then check the UI, the stub server's recorded
 * accounts and requests, and the locally stored user. open builds the activity either from the
 * intent that enterUserCenter starts or from an explicit intent_type extra.
 */
package com.braveren.android.sdk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.braveren.android.sdk.TestSupport;
import com.braveren.android.sdk.ui.PayManager;
import com.braveren.android.sdk.ui.PersonActivity;
import com.braveren.android.sdk.ui.RechargeSelectActivity;
import com.braveren.android.sdk.ui._37WanPayManager;
import com.braveren.android.sdk.util.LoginManager;
import com.braveren.android.sdk.util.UserDataStore;
import com.talvaren.shenqi.ShenQi;
import com.talvaren.shenqi.x37wan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.Replies;
import stubserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class PersonCentreTest {
    private ShenQi game;

    @After
    public void stopServer() throws Exception {
        // Settling before the stop lets replies still under way reach the main looper while the
        // server runs.
        TestSupport.settle();
        SdkServer.stop();
    }

    @Before
    public void loggedIn() throws Exception {
        // The server must be up before the game starts and logs in; resetSdk in between clears
        // singletons and the SD card left by other tests.
        SdkServer.start();
        TestSupport.resetSdk();
        game = TestSupport.startGame();
        TestSupport.login("player1", "123456");
    }

    /** The person centre as the SDK opens it: the home page, or the page of an intent_type. */
    private PersonActivity open(String intentType) {
        Intent intent;
        if (intentType == null) {
            // enterUserCenter only starts an intent; the test takes it and builds the activity
            // itself so it holds the real instance.
            PayManager.getInstance().enterUserCenter(game, null);
            intent = shadowOf(game).getNextStartedActivity();
        } else {
            intent = new Intent(game, PersonActivity.class).putExtra("intent_type", intentType);
        }
        return Robolectric.buildActivity(PersonActivity.class, intent).setup().get();
    }

    private static View page(PersonActivity person) {
        return ((ViewFlipper) person.findViewById(R.id.sq_person_center_views)).getCurrentView();
    }

    private static String title(PersonActivity person) {
        return ((TextView) person.findViewById(R.id.sq_title_bar_logo)).getText().toString();
    }

    private static Button giftButton(GiftPanel gifts) {
        // Each call builds a new row view for the first gift, so reading its text again after a
        // claim shows the adapter's current state.
        return (Button) gifts.adapter.getView(0, null, gifts.listView).findViewById(R.id.sq_person_gift_detail_btn_get);
    }

    @Test
    public void homeOpensEachItemsPageAndBackReturns() {
        PersonActivity person = open(null);
        HomePage home = (HomePage) page(person);
        assertTrue(home.welcomeText.getText().toString().contains("player1"));
        home.changePasswordItem.performClick();
        assertTrue(page(person) instanceof AccountPage);
        assertEquals("修改密码", title(person));
        // The title bar's left button on a sub-page goes back to the home page, whose title is
        // 个人中心.
        person.findViewById(R.id.sq_title_bar_button_left).performClick();
        assertEquals("个人中心", title(person));
        home.customerServiceItem.performClick();
        assertTrue(page(person) instanceof CustomerServicePage);
        home.walletItem.performClick();
        assertTrue(page(person) instanceof RechargeView);
    }

    @Test
    public void passwordChecksRunInOrderThenTheServerChangesIt() throws Exception {
        PersonActivity person = open(null);
        ((HomePage) page(person)).changePasswordItem.performClick();
        AccountPage form = (AccountPage) page(person);
        EditText old = (EditText) form.findViewById(R.id.sq_person_pwd_old_et);
        EditText fresh = (EditText) form.findViewById(R.id.sq_person_pwd_new_et);
        EditText repeat = (EditText) form.findViewById(R.id.sq_person_pwd_new_repeat_et);
        View sure = form.findViewById(R.id.tv_sq_person_btn_sure);
        // Each click stops at the first rule that fails, so every error only shows once the field
        // before it is valid: old password under 6 characters, new password under 6, new equal to
        // the passport, then the two new entries differing.
        sure.performClick();
        assertEquals("旧密码不能少于6位", old.getError().toString());
        old.setText("123456");
        sure.performClick();
        assertEquals("新密码不能少于6位", fresh.getError().toString());
        fresh.setText("player1");
        sure.performClick();
        assertEquals("密码不能和账号一样", fresh.getError().toString());
        fresh.setText("newpass1");
        repeat.setText("newpass2");
        sure.performClick();
        assertEquals("两次密码输入不一致，请重新输入", repeat.getError().toString());
        // A trailing space in the new password alone counts as a mismatch.
        fresh.setText("newpass1 ");
        repeat.setText("newpass1");
        sure.performClick();
        assertEquals("两次密码输入不一致，请重新输入", repeat.getError().toString());
        fresh.setText("newpass1");
        sure.performClick();
        TestSupport.idleUntil(() -> "密码修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Both the stub server's account and the stored current user must hold the new password.
        assertEquals("newpass1", SdkServer.accounts.get("player1").password);
        assertEquals("newpass1", UserDataStore.getCurrentUser().getPassword());
        assertTrue(page(person) instanceof HomePage);
    }

    @Test
    public void phoneIsBoundWithTheCodeTheServerSent() throws Exception {
        PersonActivity person = open(null);
        ((HomePage) page(person)).bindPhoneItem.performClick();
        BindPhonePage bind = (BindPhonePage) page(person);
        TextView tip = (TextView) bind.findViewById(R.id.sq_person_bind_tip_tv);
        // A tip with text shows that the page's first request has finished.
        TestSupport.idleUntil(() -> tip.getText().length() > 0);
        ((EditText) bind.findViewById(R.id.sq_person_bind_phone_et)).setText("13800138000");
        Button getCode = (Button) bind.findViewById(R.id.sq_person_bind_getcode_btn);
        getCode.performClick();
        // A disabled button shows that the code request was sent.
        TestSupport.idleUntil(() -> !getCode.isEnabled());
        EditText code = (EditText) bind.findViewById(R.id.sq_person_bind_code_et);
        // A wrong code must be refused first.
        code.setText("000000");
        bind.findViewById(R.id.sq_person_bind_submit_btn).performClick();
        TestSupport.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The stub server keeps each code it sent, keyed by phone number.
        code.setText(Replies.sentCodes.get("13800138000"));
        bind.findViewById(R.id.sq_person_bind_submit_btn).performClick();
        TestSupport.idleUntil(() -> "手机绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800138000", SdkServer.accounts.get("player1").phone);
        assertTrue(page(person) instanceof HomePage);
    }

    @Test
    public void aCharFilterKeepsEachAllowedCharacterOfAPasteAndDropsAPasteWithAnother() {
        EditText field = new EditText(game);
        field.addTextChangedListener(new CharFilterWatcher(field, "0123456789"));
        // An all-digit paste is kept in full.
        field.getText().insert(0, "31");
        assertEquals("31", field.getText().toString());
        // 7 is allowed, but x is not, so the whole paste is dropped.
        field.getText().insert(2, "7x");
        assertEquals("31", field.getText().toString());
    }

    @Test
    public void aScreenOpenedWithoutADeviceNumberAsksTheServerForIt() throws Exception {
        // An empty device number makes opening the screen ask the server for one, and the wait
        // lasts until it starts with DN.
        LoginManager.getInstance().setDeviceNo(game, "");
        PersonActivity person = open(null);
        TestSupport.idleUntil(() -> LoginManager.getInstance().getDeviceId(person).startsWith("DN"));
    }

    @Test
    public void servicePayFaqAndForumAreWebPagesWithTheSession() {
        PersonActivity service = open("intent_sq");
        WebView web = (WebView) ((CustomerServicePage) page(service)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://m.gamesdk.example/wap/service/index.php?passport=player1"));

        PersonActivity faq = open("intent_payfaq");
        web = (WebView) ((PayFaqPage) page(faq)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://m.gamesdk.example/wap/payfaq/index.php"));
        // The FAQ page also registers androidJSPlug on its web view.
        assertTrue(shadowOf(web).getJavascriptInterface("androidJSPlug") != null);

        PayManager.getInstance().enterBBS(game);
        PersonActivity forum = Robolectric.buildActivity(PersonActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        web = (WebView) ((ForumPage) page(forum)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://m.gamesdk.example/wap/bbs/index.php"));
        forum.findViewById(R.id.sq_title_bar_button_left).performClick();
        // On the forum page the left button finishes the activity instead of going back to a home
        // page.
        assertTrue(forum.isFinishing());
    }

    @Test
    public void walletShowsTheBalanceLocksRefreshAndPaysAnAmount() throws Exception {
        PersonActivity person = open("intent_wallet");
        RechargeView wallet = (RechargeView) page(person);
        TestSupport.idleUntil(() -> wallet.balanceText.getText().toString().equals("您的钱包余额为: 100 元"));
        Button refresh = (Button) wallet.findViewById(R.id.sq_person_wallet_welcome_btn_flash);
        refresh.performClick();
        // Refresh stays unclickable until a delayed task on the main looper frees it, within 61
        // seconds of looper time.
        assertFalse(refresh.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(refresh.isClickable());

        ((EditText) wallet.findViewById(R.id.sq_recharge_alipay_custom_et)).setText("50");
        wallet.findViewById(R.id.sq_person_wallet_btn_ok).performClick();
        Intent pay = shadowOf(person).getNextStartedActivity();
        assertEquals(RechargeSelectActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(50f, pay.getFloatExtra(RechargeView.class.getName(), 0f), 0f);
        assertEquals("sy_wallet_0000000", pay.getStringExtra("dsid"));
        assertTrue(person.isFinishing());
    }

    @Test
    public void giftsAreClaimedCopiedAndRetriedAfterAFailedLoad() throws Exception {
        Field manager = _37WanPayManager.class.getDeclaredField("mManager");
        manager.setAccessible(true);
        // The manager singleton is cleared again after login and the game activity is started
        // anew, before the gift page opens.
        manager.set(null, null);
        game = TestSupport.startGame();
        // With the server down, the first gift load fails and shows the empty tip; finally
        // restarts the server whatever happens.
        SdkServer.stop();
        GiftPanel gifts;
        try {
            gifts = (GiftPanel) page(open("intent_gift"));
            GiftPanel failing = gifts;
            TestSupport.idleUntil(() -> failing.emptyTip.getVisibility() == View.VISIBLE);
        } finally {
            SdkServer.start();
        }
        GiftPanel panel = gifts;
        // Tapping the empty tip loads the list again; the list then shows and the tip hides.
        panel.emptyTip.performClick();
        TestSupport.idleUntil(() -> panel.adapter.getCount() == 2);
        assertEquals(View.VISIBLE, panel.listView.getVisibility());
        assertEquals(View.GONE, panel.emptyTip.getVisibility());

        View row = panel.adapter.getView(0, null, panel.listView);
        row.findViewById(R.id.sq_person_gift_detail_content).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("金币x1000，体力药水x5",
                ((TextView) detail.findViewById(R.id.sq_login_clause_dialog_tv_content)).getText().toString());
        detail.findViewById(R.id.sq_login_clause_dialog_btn_agree).performClick();

        // The first click claims the gift, shows the card in a dialog and turns the button into
        // 点击复制; the second click copies that card to the clipboard.
        giftButton(panel).performClick();
        TestSupport.idleUntil(() -> giftButton(panel).getText().equals("点击复制"));
        String card = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sq_login_clause_dialog_tv_content)).getText().toString();
        giftButton(panel).performClick();
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(card, clipboard.getText().toString());
    }

    @Test
    public void giftsFromTheFloatMenuAskForThePlayersUid() throws Exception {
        // Username and user id extras are what the float menu passes.
        Intent intent = new Intent(game, PersonActivity.class).putExtra("intent_type", "intent_gift")
                .putExtra("login_intent_username", "player1").putExtra("login_intent_userid", 10001);
        GiftPanel gifts = (GiftPanel) page(Robolectric.buildActivity(PersonActivity.class, intent).setup().get());
        TestSupport.idleUntil(() -> gifts.adapter.getCount() == 2);
        // The trailing & means the uid is exactly 10001, not a longer number starting with it.
        assertTrue(SdkServer.requests.stream().anyMatch(r -> r.contains("get_gift_list.php") && r.contains("uid=10001&")));
    }
}

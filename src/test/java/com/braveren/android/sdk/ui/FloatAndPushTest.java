/*
 * Checks the floating menu button and the push-notification service of a game that has logged in
 * as player1 against the stub server. The first test feeds touch events straight into FloatWindow
 * and reads its position and dock from the "FloatWindow" preferences. The second test runs
 * NewMessageNotification from the alarm already scheduled after setup. Between start commands it
 * moves the service's stored request time back five hours, then checks the notifications shown,
 * what their taps start, and how many push.php requests the server got.
 */
package com.braveren.android.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.braveren.android.sdk.TestSupport;
import com.braveren.android.sdk.download.DownloadApkService;
import com.talvaren.shenqi.ShenQi;
import com.talvaren.shenqi.x37wan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.List;

import stubserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class FloatAndPushTest {
    private ShenQi game;
    /**
     * The application context, whose system services and started intents the push test inspects.
     */
    private final Application app = RuntimeEnvironment.getApplication();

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
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now and the meta state is 0; onTouchEvent is called
        // directly, with no window dispatch.
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void floatButtonOpensItsMenuDocksWhereDroppedAndGoesOnLogout() throws Exception {
        // Creating the button at 0.5 on the left stores that position at once, before any touch.
        FloatWindow button = _37WanPayManager.getInstance().creatFloatButton(game, false, DockSide.Left, 0.5f, null);
        SharedPreferences prefs = game.getSharedPreferences("FloatWindow", Context.MODE_PRIVATE);
        assertEquals(0.5f, prefs.getFloat("position", 0f), 0f);
        assertTrue(button.isShowing());

        View menu = button.findViewById(R.id.sq_float_menu_ll_items);
        assertEquals(View.GONE, menu.getVisibility());
        // A down and an up at the same point is a tap, which opens the menu instead of dragging.
        touch(button, MotionEvent.ACTION_DOWN, 10, 300);
        touch(button, MotionEvent.ACTION_UP, 10, 300);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // Waits for any animation from the tap to end before the menu item is clicked.
        TestSupport.idleUntil(() -> !button.dragging);
        // The gift item starts an activity carrying the logged-in account (player1, id 10001) and
        // closes the menu.
        button.findViewById(R.id.sq_float_menu_item_tv_gift).performClick();
        Intent gifts = shadowOf(game).getNextStartedActivity();
        assertEquals("intent_gift", gifts.getStringExtra("intent_type"));
        assertEquals("player1", gifts.getStringExtra("login_intent_username"));
        assertEquals(10001, gifts.getIntExtra("login_intent_userid", 0));
        assertEquals(View.GONE, menu.getVisibility());

        touch(button, MotionEvent.ACTION_DOWN, 10, 300);
        // Moving from x 10 to x 200 shifts the window by 200 - 10 = 190.
        touch(button, MotionEvent.ACTION_MOVE, 200, 400);
        assertEquals(190, button.layoutParams.x);
        // Dropping the button docks it to the left edge once the animation ends, so x becomes 0
        // and align is saved as true.
        touch(button, MotionEvent.ACTION_UP, 200, 400);
        TestSupport.idleUntil(() -> !button.dragging);
        assertEquals(0, button.layoutParams.x);
        assertTrue(prefs.getBoolean("align", false));
        float saved = prefs.getFloat("position", 0f);

        // The assertions show that a window built with true, the right side and 0.9 takes the
        // stored left dock and leaves the stored position as it was.
        FloatWindow restored = new FloatWindow(game, true, DockSide.Right, 0.9f);
        assertEquals(DockSide.Left, restored.dockSide);
        assertEquals(saved, prefs.getFloat("position", 0f), 0f);
        restored.removeFromWindow();

        // Logout hides the original button as well.
        PayManager.getInstance().logout(() -> { });
        assertFalse(button.isShowing());
    }

    /** The notifications showing: the push service's, with their titles and descriptions. */
    private List<Notification> showing() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Matches on the text of the title view; it returns null when no notification has that title.
     */
    private Notification shown(String title) {
        return showing().stream().filter(n -> title.equals(text(n, R.id.sq_notification_title))).findFirst().orElse(null);
    }

    private static String text(Notification notification, int id) {
        // Inflates the notification's RemoteViews under the application context, so the text views
        // can be read.
        return ((TextView) notification.contentView.apply(RuntimeEnvironment.getApplication(), null).findViewById(id)).getText().toString();
    }

    /** The last push request, as the service stored it, made five hours ago. */
    private void fiveHoursLater() {
        SharedPreferences prefs = app.getSharedPreferences("notification", Context.MODE_PRIVATE);
        // Subtracts 5 × 3600 × 1000 = 18,000,000 ms from the stored time, starting from 0 when
        // none is stored; commit writes it before the next start command reads it.
        prefs.edit().putLong("time", prefs.getLong("time", 0) - 5 * 3600 * 1000L).commit();
    }

    @Test
    public void pushMessagesAreShownAndTheirTapsOpenThePageOrGetTheGame() throws Exception {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm's PendingIntent keeps the service intent, which the test reuses for every
        // start command.
        Intent scheduled = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(NewMessageNotification.class.getName(), scheduled.getComponent().getClassName());

        // Creating the service makes the first push.php request, and the test waits until its
        // notification appears.
        NewMessageNotification service = Robolectric.buildService(NewMessageNotification.class, scheduled).create().get();
        TestSupport.idleUntil(() -> shown("活动开启") != null);
        Notification url = shown("活动开启");
        assertEquals("新版本活动今日开启", text(url, R.id.sq_notification_desc));
        // A second start right away still leaves one push.php request, even after the main looper
        // idles and 300 ms pass for background work.
        service.onStartCommand(scheduled, 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertEquals(1, SdkServer.requests.stream().filter(r -> r.contains("push.php")).count());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is reported connected and the stored time moved back before this start, which
        // yields the second notification.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        fiveHoursLater();
        service.onStartCommand(scheduled, 0, 2);
        TestSupport.idleUntil(() -> shown("新游推荐") != null);
        Notification newGame = shown("新游推荐");
        // Tapping the first notification opens its page by URL, starts no service and removes it,
        // leaving only the new-game notification.
        url.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("https://m.gamesdk.example/wap/service/index.php", page.getDataString());
        assertEquals(null, shadowOf(app).getNextStartedService());
        assertEquals(Arrays.asList(newGame), showing());
        // The second notification's tap starts DownloadApkService with the APK address as its
        // extra.
        newGame.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadApkService.class.getName(), download.getComponent().getClassName());
        assertEquals("http://api.gamesdk.example/files/com.example.racing.apk", download.getStringExtra("downloadApkUrl"));

        fiveHoursLater();
        service.onStartCommand(scheduled, 0, 3);
        // The third start, after another five hours, brings the count of push.php requests to 3.
        TestSupport.idleUntil(() -> SdkServer.requests.stream().filter(r -> r.contains("push.php")).count() == 3);
        // With the server stopped, the fourth start is given two idles and a sleep, and by then no
        // notification is showing.
        SdkServer.stop();
        fiveHoursLater();
        service.onStartCommand(scheduled, 0, 4);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showing().isEmpty());
    }
}

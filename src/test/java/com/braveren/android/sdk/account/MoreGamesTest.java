/*
 * Tests the more-games page of the person centre against a stub server, each starting a fresh
 * server and SDK, registering one installed package, starting the game and logging in as player1.
 * They check the list's rows, buttons, icons and detail dialog, a download that is confirmed off
 * Wi-Fi and run through DownloadApkService to an install intent, a failed download, a list that
 * failed to load and is retried by touch, and icons coming back with the server stopped.
 * progressShownBeforeTheEnd steps the main looper one task at a time, so a progress notification
 * can be seen before the install activity starts.
 */
package com.braveren.android.sdk.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.braveren.android.sdk.TestSupport;
import com.braveren.android.sdk.download.DownloadApkService;
import com.braveren.android.sdk.image.core.ImageLoader;
import com.braveren.android.sdk.image.core.ImageOptions;
import com.braveren.android.sdk.image.core.ImageOptionsBuilder;
import com.braveren.android.sdk.ui.PersonActivity;
import com.talvaren.shenqi.ShenQi;
import com.talvaren.shenqi.x37wan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {
    private ShenQi game;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() throws Exception {
        // resetSdk clears the singletons and the SD card before startGame, so the new activity's
        // init does not reuse state from an earlier test.
        SdkServer.start();
        TestSupport.resetSdk();
        // Registering com.example.legend as installed is what the first row's 打开 button in the
        // list test relies on.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.legend";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        shadowOf(app.getPackageManager()).installPackage(installed);
        game = TestSupport.startGame();
        TestSupport.login("player1", "123456");
    }

    @After
    public void stopServer() throws Exception {
        // Settling first lets replies to requests still under way arrive while the server still
        // runs, rather than during the next test.
        TestSupport.settle();
        SdkServer.stop();
    }

    private GameRecommendationPage open() throws Exception {
        // The intent_type extra picks the more-games page; the wait covers the page being switched
        // in after setup.
        Intent intent = new Intent(game, PersonActivity.class).putExtra("intent_type", "intent_moregames");
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class, intent).setup().get();
        ViewFlipper pages = (ViewFlipper) person.findViewById(R.id.sq_person_center_views);
        TestSupport.idleUntil(() -> pages.getCurrentView() instanceof GameRecommendationPage);
        return (GameRecommendationPage) pages.getCurrentView();
    }

    /** The list's "more" footer, which shows while more pages can be loaded. */
    private static View footer(GameRecommendationPage page) {
        // The list's adapter counts the footer after the games, so with three games its count is 4
        // and the footer sits at index 3.
        int last = page.listView.getAdapter().getCount() - 1;
        return page.listView.getAdapter().getView(last, null, page.listView);
    }

    private static View row(GameRecommendationPage page, int position) {
        // A new view from the page's own adapter, so position 0 is the first game.
        return page.adapter.getView(position, null, page.listView);
    }

    @Test
    public void listShowsEachGameOpensTheInstalledOneAndDetailsOnClick() throws Exception {
        GameRecommendationPage page = open();
        TestSupport.idleUntil(() -> page.adapter.getCount() == 3);
        View first = row(page, 0);
        assertEquals("神奇传说", ((TextView) first.findViewById(R.id.sq_person_moregames_name_tv)).getText().toString());
        assertEquals("12MB", ((TextView) first.findViewById(R.id.sq_person_moregames_size_tv)).getText().toString());
        assertEquals("打开", ((Button) first.findViewById(R.id.sq_person_moregames_btn_load)).getText().toString());
        assertEquals("下载", ((Button) row(page, 1).findViewById(R.id.sq_person_moregames_btn_load)).getText().toString());
        ImageView icon = (ImageView) first.findViewById(R.id.sq_person_moregames_icon_iv);
        // One pixel, (24, 24), of the served PNG is compared with the shown bitmap, and the wait
        // lasts until the loaded icon is in the view.
        int served = BitmapFactory.decodeFile("stubs/server/files/com.example.legend.png").getPixel(24, 24);
        TestSupport.idleUntil(() -> ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(24, 24) == served);

        // Without a launcher entry for com.example.legend the package manager resolves nothing,
        // and the 打开 click has no activity to start.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.legend");
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.legend";
        launcher.activityInfo.name = "com.example.legend.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(main, launcher);
        first.findViewById(R.id.sq_person_moregames_btn_load).performClick();
        assertEquals("com.example.legend.Main", shadowOf(page.activity).getNextStartedActivity().getComponent().getClassName());

        // List position and id 3 are passed with the view of adapter row 2; the description is
        // read from the latest dialog.
        page.listView.performItemClick(row(page, 2), 3, 3);
        assertEquals("一款消除游戏", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.sq_login_clause_dialog_tv_content)).getText().toString());
    }

    @Test
    public void offWifiADownloadIsConfirmedSavedAndInstalled() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With Wi-Fi disconnected, the 下载 button asks for confirmation before any download starts.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        GameRecommendationPage page = open();
        TestSupport.idleUntil(() -> page.adapter.getCount() == 3);
        row(page, 1).findViewById(R.id.sq_person_moregames_btn_load).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's work start the download service.
        shadowOf(Looper.getMainLooper()).idle();

        Intent download = shadowOf(app).getNextStartedService();
        assertEquals("http://api.gamesdk.example/files/com.example.racing.apk", download.getStringExtra("downloadApkUrl"));
        // onStartCommand itself, since the controller's startCommand runs the main looper, where a quick download can end.
        DownloadApkService downloads = Robolectric.buildService(DownloadApkService.class, download).create().get();
        downloads.onStartCommand(download, 0, 1);
        // The progress notification must show before the install activity starts.
        assertTrue(progressShownBeforeTheEnd());
        TestSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The saved file is as long as the served APK, so the whole file came through.
        assertEquals(new File("stubs/server/files/com.example.racing.apk").length(), apk.length());

        // The same APK with an added query string, sent to the same service instance with start id
        // 2, must show its progress again.
        String again = "http://api.gamesdk.example/files/com.example.racing.apk?from=push/1";
        downloads.onStartCommand(new Intent(download).putExtra("downloadApkUrl", again), 0, 2);
        assertTrue(progressShownBeforeTheEnd());
    }

    /** Runs the main thread's tasks one by one: true when the download's progress shows before it ends. */
    private boolean progressShownBeforeTheEnd() throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Up to 10 seconds (10,000,000,000 ns); a notification gives true, an install activity
        // seen first gives false, an idle looper waits 10 ms for posts from the download thread,
        // and otherwise exactly one task runs so the check falls between tasks.
        for (long end = System.nanoTime() + 10_000_000_000L; System.nanoTime() < end; ) {
            if (shadowOf(nm).size() > 0) {
                return true;
            } else if (shadowOf(app).peekNextStartedActivity() != null) {
                return false;
            } else if (main.isIdle()) {
                Thread.sleep(10);
            } else {
                main.runOneTask();
            }
        }
        // A timeout counts as no progress shown.
        return false;
    }

    @Test
    public void aFailedDownloadIsReported() throws Exception {
        Intent download = new Intent(app, DownloadApkService.class)
                .putExtra("gameName", "x").putExtra("downloadApkUrl", "http://api.gamesdk.example/files/none.apk");
        // The error toast comes from the service after the request for none.apk fails.
        Robolectric.buildService(DownloadApkService.class, download).create().startCommand(0, 1);
        TestSupport.idleUntil(() -> "下载出错啦,请重新下载!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aListThatFailedToLoadIsEmptyUntilTouchedAndPagesEndTheLoading() throws Exception {
        // The server is down while the page opens, so the first list request fails; it is
        // restarted in finally so the rest of the test and the teardown find it running.
        SdkServer.stop();
        GameRecommendationPage page;
        try {
            page = open();
            // The lambdas need effectively final copies, as page is assigned inside the try.
            GameRecommendationPage failing = page;
            TestSupport.idleUntil(() -> failing.listView.getEmptyView().getVisibility() == View.VISIBLE);
            assertEquals(0, page.adapter.getCount());
        } finally {
            SdkServer.start();
        }
        GameRecommendationPage loaded = page;
        View empty = page.listView.getEmptyView();
        // A touch down on the empty view starts the load again.
        empty.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        TestSupport.idleUntil(() -> loaded.adapter.getCount() == 3);
        // With no more games to add, loading more hides the footer and the count stays at 3.
        new ListLoadListener(page).loadMore();
        TestSupport.idleUntil(() -> footer(loaded).getVisibility() == View.GONE);
        assertEquals(3, page.adapter.getCount());
    }

    @Test
    public void iconsLoadIntoTheirViewsAndComeBackFromTheDiskCache() throws Exception {
        String icon = "http://api.gamesdk.example/files/com.example.match.png";
        // Disk caching is on; the second display runs with the server stopped, so its icon can
        // only come from a cache.
        ImageOptions options = new ImageOptionsBuilder().setCacheOnDisk(true).build();
        ImageView view = new ImageView(game);
        ImageLoader.getInstance().display(icon, view, options, null);
        TestSupport.idleUntil(() -> view.getDrawable() != null);
        SdkServer.stop();
        ImageView again = new ImageView(game);
        ImageLoader.getInstance().display(icon, again, options, null);
        TestSupport.idleUntil(() -> again.getDrawable() != null);
        assertNotNull(again.getDrawable());
    }
}

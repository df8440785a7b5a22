package com.braveren.android.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.braveren.android.sdk.image.core.ImageLoader;
import com.braveren.android.sdk.ui.PayManager;
import com.braveren.android.sdk.ui._37WanPayManager;
import com.braveren.android.sdk.util.UserDataStore;
import com.braveren.android.sdk.widget.OverlayView;
import com.talvaren.shenqi.ShenQi;
import com.talvaren.shenqi.x37wan.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Helpers that the tests share.
 */
public class TestSupport {
    /**
     * Runs the main looper until a condition holds, for work that other threads post back to it.
     */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        // 15 s overall; fail() throws, which also ends the loop.
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // idleFor moves the fake clock 100 ms, so delayed posts run as well. The real sleep
            // gives background threads time to post.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // A last idle runs whatever the final step of the condition posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds the assets (name, text, ...) over the app's own for this test, as a channel's build ships them.
     */
    public static void addAssets(Context context, String... nameAndText) throws Exception {
        File apk = File.createTempFile("assets", ".apk");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
        // nameAndText must hold name/text pairs; with an odd count the last name throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < nameAndText.length; i += 2) {
            zip.putNextEntry(new ZipEntry("assets/" + nameAndText[i]));
            zip.write(nameAndText[i + 1].getBytes("UTF-8"));
            zip.closeEntry();
        }
        zip.close();
        context.getAssets().addAssetPath(apk.getPath());
    }

    /**
     * An SD card with none of the SDK's files left by another test.
     */
    public static void mountEmptySdCard() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        delete(new File(UserDataStore.SD_ROOT_DIR));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file or a missing path, which ends the recursion there.
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        // Runs after the children, as a directory must be empty to be deleted. The result is
        // ignored, so a missing card directory is fine.
        file.delete();
    }

    /**
     * A fresh SDK for each test: its singletons keep state from one Activity to the next, as in
     * one process, so each test starts them anew.
     */
    public static void resetSdk() throws Exception {
        // The field names must match the static fields exactly; a rename makes getDeclaredField
        // throw NoSuchFieldException.
        String[][] singletons = {{PayManager.class.getName(), "mManager"}, {_37WanPayManager.class.getName(), "mManager"},
                {ImageLoader.class.getName(), "instance"}};
        for (String[] singleton : singletons) {
            Field instance = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            instance.setAccessible(true);
            // A null target, since the fields are static.
            instance.set(null, null);
        }
        // This static list would otherwise carry over from the previous test.
        Cocos2dxActivity.received.clear();
        mountEmptySdCard();
    }

    /**
     * The game's activity once the SDK's init has finished (its overlay removed).
     */
    public static ShenQi startGame() throws Exception {
        // The host's native graphics fills its JNI class table on first use, from a shared JNIEnv that
        // several threads (the image loader's) may overwrite at once; fill it here, on this thread.
        BitmapFactory.decodeFile("stubs/server/files/com.example.legend.png");
        final ShenQi game = Robolectric.buildActivity(ShenQi.class).setup().get();
        // Init is done once no OverlayView is left among the decor view's children.
        idleUntil(() -> {
            ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
            for (int i = 0; i < decor.getChildCount(); i++) {
                if (decor.getChildAt(i) instanceof OverlayView) {
                    return false;
                }
            }
            return true;
        });
        return game;
    }

    /**
     * The game's login, typed into the SDK's login dialog.
     */
    public static void login(String passport, String password) throws Exception {
        ShenQi.Login("", "");
        // The dialog is shown by posted work, so wait for it.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        final Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.sq_login_account_et)).setText(passport);
        ((EditText) dialog.findViewById(R.id.sq_login_password_et)).setText(password);
        dialog.findViewById(R.id.sq_login_btn).performClick();
        // Ends on success (the dialog closes) or on failure (a toast), so a refused login does not
        // wait out the timeout.
        idleUntil(() -> !dialog.isShowing() || ShadowToast.getLatestToast() != null);
    }

    /**
     * Lets the answers to requests still under way reach the main looper within this test.
     */
    public static void settle() throws Exception {
        // Five rounds of 100 ms, about 0.5 s; answers later than that land in the next test.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

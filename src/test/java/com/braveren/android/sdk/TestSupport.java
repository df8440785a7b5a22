package com.braveren.android.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.braveren.android.sdk.ui.PayManager;
import com.braveren.android.sdk.ui._37WanPayManager;
import com.braveren.android.sdk.util.UserDataStore;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Helpers that the tests share.
 */
public class TestSupport {
    /**
     * Runs the main looper until a condition holds, for work that other threads post back to it.
     */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds the assets (name, text, ...) over the app's own for this test, as a channel's build ships them.
     */
    public static void addAssets(Context context, String... nameAndText) throws Exception {
        File apk = File.createTempFile("assets", ".apk");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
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
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }

    /**
     * A fresh SDK for each test: its singletons keep state from one Activity to the next, as in
     * one process, so each test starts them anew.
     */
    public static void resetSdk() throws Exception {
        for (Class<?> type : new Class<?>[]{PayManager.class, _37WanPayManager.class}) {
            Field instance = type.getDeclaredField("mManager");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Cocos2dxActivity.received.clear();
        mountEmptySdCard();
    }
}

/*
 * Runs as a single test that always stops the server in its finally block. It mounts a card,
 * starts the game and opens the login dialog through the engine's Login call. It then draws the
 * activity and the dialog, centred over it, into one bitmap, and ends with a full login.
 */
package com.talvaren.shenqi;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.braveren.android.sdk.TestSupport;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import stubserver.SdkServer;

/**
 * The start command (see README): runs ShenQi in Robolectric against the stand-in server, logs in
 * through the SDK's dialog, prints what the game's engine received and saves the screen, with the
 * dialog on it, to target/shenqi.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartShenQi {
    @Test
    public void run() throws Exception {
        SdkServer.start();
        try {
            TestSupport.mountEmptySdCard();
            ShenQi game = TestSupport.startGame();
            System.out.println("init finished; server saw " + SdkServer.requests);
            ShenQi.Login("", "");
            TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            View screen = game.getWindow().getDecorView();
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // createBitmap throws on a zero width or height, so both decor views must already be
            // laid out.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            // The dialog is drawn centred; for example, a 480x800 screen and a 400x300 dialog give
            // an offset of (40, 250).
            canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            // The path is relative to the working directory, and the stream fails to open if the
            // target folder does not exist.
            FileOutputStream out = new FileOutputStream("target/shenqi.png");
            // The quality of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            TestSupport.login("player1", "123456");
            System.out.println("the game received: " + Cocos2dxActivity.received);
        } finally {
            // Stops the server even when a step above throws.
            SdkServer.stop();
        }
    }
}

package com.talvaren.shenqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;

import com.braveren.android.sdk.TestSupport;
import com.braveren.android.sdk.util.LoginManager;
import com.braveren.android.sdk.widget.OverlayView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class ShenQiTest {
    @BeforeClass
    public static void startServer() throws Exception {
        SdkServer.start();
    }

    @AfterClass
    public static void stopServer() {
        SdkServer.stop();
    }

    private static boolean hasOverlay(ShenQi game) {
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof OverlayView) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startActivatesTheDeviceAndRemovesTheOverlay() throws Exception {
        final ShenQi game = Robolectric.buildActivity(ShenQi.class).setup().get();
        TestSupport.idleUntil(() -> !hasOverlay(game));
        assertEquals(true, LoginManager.getInstance().getDeviceId(game).startsWith("DN"));
    }
}

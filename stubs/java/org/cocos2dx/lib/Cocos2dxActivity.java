/*
 * Stand-in for the cocos2d-x engine's activity (a host part, not rebuilt). It lays out m_framelayout
 * with the game's view from onCreateView() and shows it, and keeps what the game's native library
 * stand-in (stubs/native/shenqi.c) received from the Java side, one line a call.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Cocos2dxActivity extends Activity {
    public static final List<String> received = new CopyOnWriteArrayList<String>();

    protected FrameLayout m_framelayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_framelayout = new FrameLayout(this);
        m_framelayout.addView(onCreateView());
        setContentView(m_framelayout);
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    /** Called by the native stand-in for each call the game's engine receives. */
    static void received(String call) {
        System.out.println("engine received: " + call);
        received.add(call);
    }
}

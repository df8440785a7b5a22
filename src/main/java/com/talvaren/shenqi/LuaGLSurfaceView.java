/*
 * Cocos2d-x GL surface view that only passes its context to the parent constructor.
 */
package com.talvaren.shenqi;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class LuaGLSurfaceView extends Cocos2dxGLSurfaceView {
    public LuaGLSurfaceView(Context context) {
        super(context);
    }
}

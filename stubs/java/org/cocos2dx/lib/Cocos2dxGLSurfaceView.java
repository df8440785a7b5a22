/*
 * Stand-in for the cocos2d-x engine's GL view (a host part, not rebuilt): a plain GLSurfaceView
 * with no renderer, on a dark background so that the game's area shows.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setBackgroundColor(0xFF203040);
    }
}

package com.braveren.android.sdk.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Covers the game's screen while the SDK initialises, and takes its touches and focus.
 */
public class OverlayView extends TextView {
    public OverlayView(Activity activity) {
        super(activity);
        setText("正在初始化，请稍候...");
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // Black at alpha 0xCC (204 of 255, about 80%) lets the game show faintly through.
        setBackgroundColor(0xCC000000);
        // Clickable and focusable so that touches and keys stop here and never reach the game
        // beneath while init runs.
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }
}

package com.braveren.android.sdk.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gives the touched web view the focus, so that its input fields get the keyboard.
 */
class WebTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only on the first touch of a gesture, and only when the view lacks focus.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !v.hasFocus()) {
            v.requestFocus();
        }
        // false leaves the event to the view, so taps and scrolling still work.
        return false;
    }
}

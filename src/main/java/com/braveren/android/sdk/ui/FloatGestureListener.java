/*
 * Gesture callbacks for the float button: only a single tap acts, calling toggleMenu on the owner,
 * while scroll and fling return false and stay unconsumed.
 */
package com.braveren.android.sdk.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A tap on the float button opens or closes its menu.
 */
class FloatGestureListener implements GestureDetector.OnGestureListener {
    final FloatWindow owner;

    FloatGestureListener(FloatWindow owner) {
        this.owner = owner;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true on down lets GestureDetector go on to report the tap.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        owner.toggleMenu(0, 0);
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}

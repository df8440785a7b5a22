package com.braveren.android.sdk.ui;

import android.view.Gravity;

/**
 * Moves the float window to the edge in steps of snapDistance. A window that ends on the other edge
 * takes that edge's gravity, so that x always counts from the edge it is docked to.
 */
class SnapAnimationThread extends Thread {
    final FloatWindow w;
    private final DockSide edge;

    SnapAnimationThread(FloatWindow w, DockSide edge) {
        this.w = w;
        this.edge = edge;
    }

    @Override
    public void run() {
        int target = edge == w.dockSide ? 0 : w.screenWidth - w.getWidth();
        while (w.layoutParams != null && w.layoutParams.x != target) {
            int x = w.layoutParams.x;
            w.layoutParams.x = x > target ? Math.max(target, x - w.snapDistance) : Math.min(target, x + w.snapDistance);
            w.handler.sendEmptyMessage(0);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        if (w.layoutParams != null && edge != w.dockSide) {
            w.layoutParams.gravity = Gravity.TOP | (edge == DockSide.Left ? Gravity.LEFT : Gravity.RIGHT);
            w.layoutParams.x = 0;
            w.handler.sendEmptyMessage(0);
        }
        w.dockSide = edge;
        w.dragging = false;
    }
}

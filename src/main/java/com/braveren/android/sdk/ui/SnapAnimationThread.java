package com.braveren.android.sdk.ui;

import android.view.Gravity;

/**
 * Moves the float window to the edge in steps of snapDistance. A window that ends on the other edge
 * takes that edge's gravity, so that x always counts from the edge it is docked to.
 */
class SnapAnimationThread extends Thread {
    final FloatWindow owner;
    private final DockSide edge;

    SnapAnimationThread(FloatWindow owner, DockSide edge) {
        this.owner = owner;
        this.edge = edge;
    }

    @Override
    public void run() {
        // x counts from the current docked edge, so the same edge means 0 and the other edge means
        // screenWidth minus the window width.
        int target = edge == owner.dockSide ? 0 : owner.screenWidth - owner.getWidth();
        while (owner.layoutParams != null && owner.layoutParams.x != target) {
            int x = owner.layoutParams.x;
            // Clamped so the last step lands exactly on target. Example: x 100 with step 30 goes
            // 70, 40, 10, 0.
            owner.layoutParams.x = x > target ? Math.max(target, x - owner.snapDistance) : Math.min(target, x + owner.snapDistance);
            // This runs off the UI thread; message 0 asks the owner's handler to apply the new
            // position.
            owner.handler.sendEmptyMessage(0);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt stops the motion, but the dock side is still updated below.
                break;
            }
        }
        if (owner.layoutParams != null && edge != owner.dockSide) {
            // Switching gravity and resetting x to 0 keeps the same on-screen position, now
            // counted from the new edge.
            owner.layoutParams.gravity = Gravity.TOP | (edge == DockSide.Left ? Gravity.LEFT : Gravity.RIGHT);
            owner.layoutParams.x = 0;
            owner.handler.sendEmptyMessage(0);
        }
        owner.dockSide = edge;
        owner.dragging = false;
    }
}

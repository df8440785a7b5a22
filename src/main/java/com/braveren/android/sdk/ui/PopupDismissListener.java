/*
 * Whenever the owner's popup is dismissed, resets the more button's image to the "sq_login_more"
 * drawable, looked up by name. Nothing happens when moreButton is null.
 */
package com.braveren.android.sdk.ui;

import android.widget.PopupWindow;

import com.braveren.android.sdk.util.ResourceUtil;

/**
 *  弹出框的dismiss监听器，恢复More button图标
 *
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {

    final MoreMenu owner;

    PopupDismissListener(MoreMenu owner) {
        this.owner = owner;
    }

    public void onDismiss() {
        if(owner.moreButton != null) {
            owner.moreButton.setImageResource(ResourceUtil.getDrawableId(owner.context, "sq_login_more"));
        }
    }

}

package com.braveren.android.sdk.ui;

import android.widget.PopupWindow;

import com.braveren.android.sdk.util.ResourceUtil;

/**
 *  弹出框的dismiss监听器，恢复More button图标
 *
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {

    final MoreMenu w;

    PopupDismissListener(MoreMenu w) {
        this.w = w;
    }

    public void onDismiss() {
        if(w.moreButton != null) {
            w.moreButton.setImageResource(ResourceUtil.getDrawableId(w.context, "sq_login_more"));
        }
    }

}

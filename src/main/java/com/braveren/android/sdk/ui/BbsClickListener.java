package com.braveren.android.sdk.ui;

/**
 * The float menu's "论坛" item.
 */
class BbsClickListener extends PersonCenterClickListener {
    BbsClickListener(FloatWindow w) {
        super(w, "intent_forum");
    }
}

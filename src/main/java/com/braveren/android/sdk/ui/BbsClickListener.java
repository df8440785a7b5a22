package com.braveren.android.sdk.ui;

/**
 * The float menu's "论坛" item.
 */
class BbsClickListener extends PersonCenterClickListener {
    BbsClickListener(FloatWindow owner) {
        // The page key reaches PersonActivity as its intent type extra.
        super(owner, "intent_forum");
    }
}

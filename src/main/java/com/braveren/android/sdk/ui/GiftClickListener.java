package com.braveren.android.sdk.ui;

/**
 * The float menu's "礼包" item.
 */
class GiftClickListener extends PersonCenterClickListener {
    GiftClickListener(FloatWindow owner) {
        // Opens the person centre on its gift page.
        super(owner, "intent_gift");
    }
}

package com.braveren.android.sdk.ui;

/**
 * The float menu's "更多游戏" item.
 */
class MoreGamesClickListener extends PersonCenterClickListener {
    MoreGamesClickListener(FloatWindow owner) {
        // Opens the person centre on its more-games page.
        super(owner, "intent_moregames");
    }
}

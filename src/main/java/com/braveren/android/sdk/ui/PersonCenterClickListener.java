/*
 * Click handler for float menu items. It collapses the menu, then starts PersonActivity, adding
 * the page type as an extra only when one was given, along with the current user's name and id.
 */
package com.braveren.android.sdk.ui;

import android.content.Intent;
import android.view.View;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserDataStore;

/**
 * A float menu item: closes the menu and opens the person centre on its page.
 */
class PersonCenterClickListener implements View.OnClickListener {
    final FloatWindow owner;
    private final String intentType;

    PersonCenterClickListener(FloatWindow owner) {
        this(owner, null);
    }

    PersonCenterClickListener(FloatWindow owner, String intentType) {
        this.owner = owner;
        this.intentType = intentType;
    }

    @Override
    public void onClick(View v) {
        owner.collapseMenu();
        Intent intent = new Intent(owner.activity, PersonActivity.class);
        if (intentType != null) {
            intent.putExtra(_37WanPayManager.INTENT_TYPE, intentType);
        }
        // Falls back to the stored current user when the manager has none; with neither, the
        // activity starts without user extras.
        UserData user = _37WanPayManager.getInstance().getUserData();
        if (user == null) {
            user = UserDataStore.getCurrentUser();
        }
        if (user != null) {
            intent.putExtra("login_intent_username", user.getUserName());
            // The user id is unboxed with intValue and stored as an int extra.
            intent.putExtra("login_intent_userid", user.getUserId().intValue());
        }
        owner.activity.startActivity(intent);
    }
}

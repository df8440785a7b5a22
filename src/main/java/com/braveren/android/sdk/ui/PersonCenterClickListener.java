package com.braveren.android.sdk.ui;

import android.content.Intent;
import android.view.View;

import com.braveren.android.sdk.entity.UserData;
import com.braveren.android.sdk.util.UserDataStore;

/**
 * A float menu item: closes the menu and opens the person centre on its page.
 */
class PersonCenterClickListener implements View.OnClickListener {
    final FloatWindow w;
    private final String intentType;

    PersonCenterClickListener(FloatWindow w) {
        this(w, null);
    }

    PersonCenterClickListener(FloatWindow w, String intentType) {
        this.w = w;
        this.intentType = intentType;
    }

    @Override
    public void onClick(View v) {
        w.collapseMenu();
        Intent intent = new Intent(w.activity, PersonActivity.class);
        if (intentType != null) {
            intent.putExtra(_37WanPayManager.INTENT_TYPE, intentType);
        }
        UserData user = _37WanPayManager.getInstance().getUserData();
        if (user == null) {
            user = UserDataStore.getCurrentUser();
        }
        if (user != null) {
            intent.putExtra("login_intent_username", user.getUserName());
            intent.putExtra("login_intent_userid", user.getUserId().intValue());
        }
        w.activity.startActivity(intent);
    }
}

package com.braveren.android.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.duoku.platform.DkPlatform;

/**
 * Starts the Duoku login, whose screens are the platform's own; LoginProcessCallback takes its
 * result.
 */
public class DkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DkPlatform.getInstance().dkLogin(this, new LoginProcessCallback(this));
        // The activity finishes right after starting login, so only the platform's screens remain
        // and LoginProcessCallback receives the result.
        finish();
    }
}

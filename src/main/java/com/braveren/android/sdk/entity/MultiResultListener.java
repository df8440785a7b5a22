package com.braveren.android.sdk.entity;

import android.os.Bundle;

/**
 * Answer of a choice the user makes in a dialog, such as the recharge amount.
 */
public interface MultiResultListener {
    /**
     * onSuccess carries the choice in a Bundle. onFailture carries a code and a message.
     */
    void onSuccess(Bundle result);

    void onFailture(int code, String msg);
}

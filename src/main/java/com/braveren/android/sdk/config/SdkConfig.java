package com.braveren.android.sdk.config;

import org.json.JSONException;

/**
 * Turns a server reply into the object that a request's callback receives.
 */
public abstract class SdkConfig {
    /**
     * Implementations throw JSONException on a reply they cannot parse.
     */
    public abstract Object parse(String json) throws JSONException;
}

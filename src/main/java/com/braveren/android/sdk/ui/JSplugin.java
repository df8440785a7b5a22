package com.braveren.android.sdk.ui;

/**
 * The object that the SDK's web pages reach as "androidJSPlug".
 */
public class JSplugin {
}

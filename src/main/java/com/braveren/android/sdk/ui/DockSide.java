package com.braveren.android.sdk.ui;

/**
 * The screen edge the float button docks to.
 */
public enum DockSide {
    /**
     * Only two edges exist; the button never docks top or bottom.
     */
    Left, Right
}

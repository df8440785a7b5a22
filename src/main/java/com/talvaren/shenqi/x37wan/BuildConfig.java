package com.talvaren.shenqi.x37wan;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

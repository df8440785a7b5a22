/*
 * Looks up layout, drawable and view ids by name in the app's own package through
 * Resources.getIdentifier; getLayout, getDrawable and getId are second names for the same lookups.
 */
package com.braveren.android.sdk.util;

import android.content.Context;

/**
 * 资源工具类
 */

public class ResourceUtil {

    public static int getLayoutId(Context context, String name) {
        // getIdentifier returns 0 when no resource has that name and type, so callers should treat
        // 0 as not found.
        return context.getResources().getIdentifier(name, "layout",
                context.getPackageName());
    }

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable",
                context.getPackageName());
    }

    public static int getViewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id",
                context.getPackageName());
    }

    public static int getLayout(Context context, String name) {
        return getLayoutId(context, name);
    }

    public static int getDrawable(Context context, String name) {
        return getDrawableId(context, name);
    }

    public static int getId(Context context, String name) {
        return getViewId(context, name);
    }
}

/*
 * Exposes an Android permission name as a constant inside a nested permission class.
 */
package com.talvaren.shenqi.x37wan;

public final class Manifest
{
    public final static class permission
    {
	public final static String WRITE_MEDIA_STORAGE = "android.permission.WRITE_MEDIA_STORAGE";
    };
}

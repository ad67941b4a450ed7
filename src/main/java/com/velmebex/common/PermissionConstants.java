/*
 * Groups manifest permission names into arrays that callers can pass as one set, plus a mutable
 * shared timestamp.
 */
package com.velmebex.common;

import android.Manifest;

public abstract class PermissionConstants {
    public static final String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };
    public static final String[] cameraStoragePermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] notificationPermissions = {
            Manifest.permission.POST_NOTIFICATIONS
    };
    public static final String[] phonePermissions = {
            Manifest.permission.READ_PHONE_STATE
    };
    
    /**
     * Static and non-final, so every reader and writer in the process shares one value, starting
     * at 0.
     */
    public static long lastTimestamp = 0L;
}

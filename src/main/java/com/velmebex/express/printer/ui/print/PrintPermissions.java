/*
 * Holds the coarse and fine location permission names as one shared static array.
 */
package com.velmebex.express.printer.ui.print;

public abstract class PrintPermissions {
    public static final String[] LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
}

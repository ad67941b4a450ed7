/*
 * Permission array for location requests, holding only fine location.
 */
package com.velmebex.express.order;

public abstract class PermissionConstants {
    public static final String[] LOCATION = {"android.permission.ACCESS_FINE_LOCATION"};
}

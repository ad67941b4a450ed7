/*
 * Requests a location fix right away when fine-location permission is already granted. Otherwise
 * it asks the fragment to request that permission with code 15, and the fragment's permission
 * result must handle that code.
 */
package com.velmebex.express.base.ui.location;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import permissions.dispatcher.PermissionUtils;

public abstract class LocationPermissionHelper {
    public static final String[] locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    public static final void requestLocationWithPermission(RequestLocationFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        String[] permissions = locationPermissions;
        // Copying one element passes the whole array, since it holds only this one permission.
        if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, 1))) {
            fragment.requestLocation();
            return;
        }
        fragment.requestPermissions(permissions, 15);
    }
}

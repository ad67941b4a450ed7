/*
 * Empty Hilt entry point installed in the activity component and recorded as originating from
 * RequestLocationPermissionActivity; it declares no accessors.
 */
package com.velmebex.express.location;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RequestLocationPermissionActivity.class
)
public interface RequestLocationPermissionActivityEntryPoint {
}

/*
 * Empty Hilt entry point installed in the activity component, linked through @OriginatingElement
 * to CallCourierActivity; it declares no methods.
 */
package com.velmebex.common.activity.delivery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@OriginatingElement(
        topLevelClass = CallCourierActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CallCourierEntryPoint {
}

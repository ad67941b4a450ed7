/*
 * Empty Hilt entry point installed in the activity component, linked through @OriginatingElement
 * to OrderHistoryActivity; it declares no methods.
 */
package com.velmebex.common.activity.delivery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@OriginatingElement(
        topLevelClass = OrderHistoryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OrderHistoryEntryPoint {
}

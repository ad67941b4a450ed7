/*
 * Empty Hilt entry point installed in the activity component and recorded as originating from
 * ItemTypeActivity; it declares no accessors.
 */
package com.velmebex.express.itemtype;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ItemTypeActivity.class
)
public interface ItemTypeActivityEntryPoint {
}

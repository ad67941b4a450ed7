/*
 * An empty Hilt entry point installed in ActivityComponent and linked to ParcelQueryActivity. It
 * declares no accessor methods.
 */
package com.velmebex.express.parcel.query.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@OriginatingElement(
    topLevelClass = ParcelQueryActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ParcelQueryActivityInjector {
}

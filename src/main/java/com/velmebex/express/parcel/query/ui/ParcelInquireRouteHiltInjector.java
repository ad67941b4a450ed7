/*
 * An empty Hilt entry point installed in FragmentComponent and linked to PnoArgumentFragment. It
 * declares nothing to look up.
 */
package com.velmebex.express.parcel.query.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@OriginatingElement(
    topLevelClass = PnoArgumentFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ParcelInquireRouteHiltInjector {
}

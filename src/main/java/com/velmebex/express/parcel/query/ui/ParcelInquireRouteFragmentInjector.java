/*
 * An empty Hilt entry-point marker in FragmentComponent, linked to InquireRouteFragment. With no
 * methods, it exposes no bindings of its own.
 */
package com.velmebex.express.parcel.query.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@OriginatingElement(
    topLevelClass = InquireRouteFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ParcelInquireRouteFragmentInjector {
}

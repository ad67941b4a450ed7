/*
 * An empty Hilt entry-point marker installed in FragmentComponent and linked to
 * BaseInquireRouteFragment. It declares no methods, so it exposes no bindings of its own.
 */
package com.velmebex.express.parcel.query.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@OriginatingElement(
    topLevelClass = BaseInquireRouteFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface BaseInquireRouteFragmentInjector {
}

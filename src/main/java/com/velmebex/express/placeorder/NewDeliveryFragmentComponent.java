/*
 * Declares an empty Hilt entry point in FragmentComponent, with NewDeliveryFragment recorded as
 * its originating class. It exposes no bindings.
 */
package com.velmebex.express.placeorder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NewDeliveryFragment.class
)
@GeneratedEntryPoint
public interface NewDeliveryFragmentComponent {
}

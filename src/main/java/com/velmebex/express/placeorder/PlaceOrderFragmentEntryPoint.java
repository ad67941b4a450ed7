/*
 * Hilt entry point installed in FragmentComponent and linked to PlaceOrderFragment; it declares no
 * methods, so it exposes no bindings.
 */
package com.velmebex.express.placeorder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PlaceOrderFragment.class)
@GeneratedEntryPoint
public interface PlaceOrderFragmentEntryPoint {
}

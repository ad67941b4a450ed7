/*
 * An empty Hilt entry point installed in FragmentComponent and linked to BasePlaceOrderFragment;
 * it declares no methods, so it exposes no bindings.
 */
package com.velmebex.express.placeorder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = com.velmebex.express.placeorder.BasePlaceOrderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BasePlaceOrderFragmentEntryPoint {
}

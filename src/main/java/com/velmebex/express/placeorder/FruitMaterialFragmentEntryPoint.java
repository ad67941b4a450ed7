package com.velmebex.express.placeorder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


/**
 * Hilt entry point for FruitMaterialFragment (HiltActivityBase casts the fragment component to it); it declares no members to
 * request.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FruitMaterialFragment.class
)
@GeneratedEntryPoint
public interface FruitMaterialFragmentEntryPoint {
}

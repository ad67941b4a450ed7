/*
 * Hilt entry point for KAMineHomeFragment in the fragment component; it declares no methods, so it
 * adds no injection method by itself.
 */
package com.velmebex.enterpriseuser.set;


import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = KAMineHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MineHomeFragment_GeneratedInjector {
}

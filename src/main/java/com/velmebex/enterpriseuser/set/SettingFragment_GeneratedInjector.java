/*
 * Hilt entry point for BSettingFragment in the fragment component; with no methods declared, it
 * adds no injection method by itself.
 */
package com.velmebex.enterpriseuser.set;


import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BSettingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingFragment_GeneratedInjector {
}

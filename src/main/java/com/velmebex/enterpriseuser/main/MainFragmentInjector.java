/*
 * Empty Hilt entry point in the fragment component, tied by @OriginatingElement to
 * MainPageClasses; HiltDeliveryIndexFragment casts its component to it.
 */
package com.velmebex.enterpriseuser.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MainPageClasses.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainFragmentInjector {
}

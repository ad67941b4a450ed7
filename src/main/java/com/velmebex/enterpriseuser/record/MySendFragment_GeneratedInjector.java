/*
 * A Hilt entry point in the FragmentComponent, used by the generated component to inject
 * MySendFragment.
 */
package com.velmebex.enterpriseuser.record;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    value = FragmentComponent.class
)
@OriginatingElement(
    topLevelClass = MySendFragment.class
)
@GeneratedEntryPoint
public interface MySendFragment_GeneratedInjector {
  void injectMySendFragment(MySendFragment mySendFragment);
}

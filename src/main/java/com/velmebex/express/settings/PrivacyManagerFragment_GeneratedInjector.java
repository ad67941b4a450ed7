/*
 * Hilt entry point installed in the fragment component; PrivacyManagerFragmentHiltBase casts its
 * component to this type and calls injectPrivacyManagerFragment on itself.
 */
package com.velmebex.express.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PrivacyManagerFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PrivacyManagerFragment_GeneratedInjector {
  void injectPrivacyManagerFragment(PrivacyManagerFragment privacyManagerFragment);
}

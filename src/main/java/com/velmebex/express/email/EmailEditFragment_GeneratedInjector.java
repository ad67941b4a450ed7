/*
 * Hilt entry point in the fragment component, cast to in HiltEmailFragmentBase when an
 * EmailEditFragment attaches.
 */
package com.velmebex.express.email;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(topLevelClass = EmailEditFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface EmailEditFragment_GeneratedInjector {
  void injectEmailEditFragment(EmailEditFragment emailEditFragment);
}

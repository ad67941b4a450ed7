/*
 * Hilt entry point in the fragment component whose one method fills a BLoginFragment's injected
 * fields, linked to that class by the originating-element annotation.
 */
package com.velmebex.express.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BLoginFragment.class
)
public interface BLoginFragment_GeneratedInjector {
  void injectBLoginFragment(BLoginFragment bLoginFragment);
}

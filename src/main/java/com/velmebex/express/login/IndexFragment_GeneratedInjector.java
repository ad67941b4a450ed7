/*
 * Hilt entry point in the fragment component whose one method fills an IndexFragment's injected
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
    topLevelClass = IndexFragment.class
)
public interface IndexFragment_GeneratedInjector {
  void injectIndexFragment(IndexFragment indexFragment);
}

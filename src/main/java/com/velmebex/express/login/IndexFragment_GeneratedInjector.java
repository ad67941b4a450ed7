package com.velmebex.express.login;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.d_2;

/**
 * Entry point the component uses to fill an IndexFragment's injected fields.
 */
@GeneratedEntryPoint
@InstallIn(d_2.class)
@OriginatingElement(
    topLevelClass = IndexFragment.class
)
public interface IndexFragment_GeneratedInjector {
  void injectIndexFragment(IndexFragment indexFragment);
}

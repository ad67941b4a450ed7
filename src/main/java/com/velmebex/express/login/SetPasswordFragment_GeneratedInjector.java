package com.velmebex.express.login;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.d_2;

/**
 * Entry point the component uses to fill a SetPasswordFragment's two injected fields.
 */
@GeneratedEntryPoint
@InstallIn(d_2.class)
@OriginatingElement(
    topLevelClass = SetPasswordFragment.class
)
public interface SetPasswordFragment_GeneratedInjector {
  void injectSetPasswordFragment(SetPasswordFragment setPasswordFragment);
}

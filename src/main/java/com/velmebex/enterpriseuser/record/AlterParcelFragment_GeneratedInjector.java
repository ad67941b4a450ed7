package com.velmebex.enterpriseuser.record;

import app.di.FragmentInjectorImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point installed in FragmentInjectorImpl. Calling it fills AlterParcelFragment's
 * injected members.
 */
@InstallIn(
    value = FragmentInjectorImpl.class
)
@OriginatingElement(
    topLevelClass = AlterParcelFragment.class
)
@GeneratedEntryPoint
public interface AlterParcelFragment_GeneratedInjector {
  void injectAlterParcelFragment(AlterParcelFragment alterParcelFragment);
}

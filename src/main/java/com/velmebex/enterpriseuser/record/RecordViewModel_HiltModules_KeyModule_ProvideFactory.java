/*
 * Supplies the Boolean that Hilt's view-model key-set qualifier asks for on behalf of
 * RecordViewModel, delegating to RecordViewModel_HiltModules.KeyModule.provide(). create hands out
 * one shared factory, and get calls the same static provide on every request.
 */
package com.velmebex.enterpriseuser.record;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return RecordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first call to instance(), so the single factory is
   * built lazily without any locking.
   */
  public static final class InstanceHolder {
    private static final RecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecordViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static RecordViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}

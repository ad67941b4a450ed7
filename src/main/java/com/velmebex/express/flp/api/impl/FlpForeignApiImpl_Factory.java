/*
 * Supplies FlpForeignApiImpl instances for dependency injection through one shared factory object.
 */
package com.velmebex.express.flp.api.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlpForeignApiImpl_Factory implements Factory {
  public static FlpForeignApiImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static FlpForeignApiImpl newInstance() {
    return new FlpForeignApiImpl();
  }

  @Override
  public FlpForeignApiImpl get() {
    // Nothing is cached here: every get builds a new instance.
    return newInstance();
  }

  /**
   * Holder idiom: INSTANCE is created when getInstance first loads this class, and every create
   * call returns that same factory.
   */
  public static final class InstanceHolder {
    private static final FlpForeignApiImpl_Factory INSTANCE = new FlpForeignApiImpl_Factory();

    private InstanceHolder() {}

    public static FlpForeignApiImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}

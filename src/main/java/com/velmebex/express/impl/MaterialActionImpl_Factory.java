/*
 * Supplies MaterialActionImpl objects, which need no dependencies: create() returns one shared
 * factory, built lazily when the holder class first loads, and get() constructs a new instance on
 * each call.
 */
package com.velmebex.express.impl;

import dagger.internal.Factory;

public final class MaterialActionImpl_Factory implements Factory<MaterialActionImpl> {
  @Override
  public MaterialActionImpl get() {
    return newInstance();
  }

  public static MaterialActionImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MaterialActionImpl newInstance() {
    return new MaterialActionImpl();
  }

  private static final class InstanceHolder {
    private static final MaterialActionImpl_Factory INSTANCE = new MaterialActionImpl_Factory();
  }
}

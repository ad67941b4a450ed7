/*
 * Dagger factory for a ParcelHomeFragment that needs no dependencies; create returns one shared
 * factory held in a nested holder class, while get builds a new fragment on every call.
 */
package com.velmebex.express.record;

import dagger.internal.Factory;

public final class ParcelHomeFragment_Factory implements Factory<ParcelHomeFragment> {
  @Override
  public ParcelHomeFragment get() {
    return newInstance();
  }

  public static ParcelHomeFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParcelHomeFragment newInstance() {
    return new ParcelHomeFragment();
  }

  private static final class InstanceHolder {
    private static final ParcelHomeFragment_Factory INSTANCE = new ParcelHomeFragment_Factory();
  }
}

/*
 * Produces a new ResourceServiceImpl on every get call through its no-argument constructor; the
 * factory keeps no state, so create hands out one lazily built shared instance.
 */
package com.velmebex.configuration;

import dagger.internal.Factory;

public final class ResourceServiceImpl_Factory implements Factory<ResourceServiceImpl> {
  @Override
  public ResourceServiceImpl get() {
    return newInstance();
  }

  public static ResourceServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResourceServiceImpl newInstance() {
    return new ResourceServiceImpl();
  }

  private static final class InstanceHolder {
    private static final ResourceServiceImpl_Factory INSTANCE = new ResourceServiceImpl_Factory();
  }
}

/*
 * Dagger factory for ServiceAndChargeImpl with no inputs: newInstance calls its no-argument
 * constructor, and get simply delegates there.
 */
package com.velmebex.fill;

import dagger.internal.Factory;

public final class ServiceAndChargeImpl_Factory implements Factory<ServiceAndChargeImpl> {
  @Override
  public ServiceAndChargeImpl get() {
    return newInstance();
  }

  public static ServiceAndChargeImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceAndChargeImpl newInstance() {
    return new ServiceAndChargeImpl();
  }

  private static final class InstanceHolder {
    /**
     * The one factory instance that create returns to every caller.
     */
    private static final ServiceAndChargeImpl_Factory INSTANCE = new ServiceAndChargeImpl_Factory();
  }
}

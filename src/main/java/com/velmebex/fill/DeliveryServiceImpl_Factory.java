/*
 * Supplies DeliveryServiceImpl to Dagger without inputs; the factory itself is one shared instance
 * while every get returns a fresh service.
 */
package com.velmebex.fill;

import dagger.internal.Factory;

public final class DeliveryServiceImpl_Factory implements Factory<DeliveryServiceImpl> {
  @Override
  public DeliveryServiceImpl get() {
    // No caching, so repeated get calls give distinct objects.
    return newInstance();
  }

  public static DeliveryServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeliveryServiceImpl newInstance() {
    return new DeliveryServiceImpl();
  }

  private static final class InstanceHolder {
    private static final DeliveryServiceImpl_Factory INSTANCE = new DeliveryServiceImpl_Factory();
  }
}

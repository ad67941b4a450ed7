/*
 * Lets Dagger create ReceiveServiceImpl objects, which take no constructor arguments; create hands
 * back a single cached factory.
 */
package com.velmebex.fill;

import dagger.internal.Factory;

public final class ReceiveServiceImpl_Factory implements Factory<ReceiveServiceImpl> {
  @Override
  public ReceiveServiceImpl get() {
    // Each call builds a new service.
    return newInstance();
  }

  public static ReceiveServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReceiveServiceImpl newInstance() {
    return new ReceiveServiceImpl();
  }

  private static final class InstanceHolder {
    private static final ReceiveServiceImpl_Factory INSTANCE = new ReceiveServiceImpl_Factory();
  }
}

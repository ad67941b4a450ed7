/*
 * Gives Dagger a dependency-free CouponServiceImpl factory: create returns one shared factory, and
 * each get constructs a new service.
 */
package com.velmebex.fill;

import dagger.internal.Factory;

public final class CouponServiceImpl_Factory implements Factory<CouponServiceImpl> {
  @Override
  public CouponServiceImpl get() {
    return newInstance();
  }

  public static CouponServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CouponServiceImpl newInstance() {
    return new CouponServiceImpl();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily by JVM class initialization the first time create touches the holder.
     */
    private static final CouponServiceImpl_Factory INSTANCE = new CouponServiceImpl_Factory();
  }
}

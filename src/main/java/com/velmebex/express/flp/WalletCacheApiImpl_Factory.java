/*
 * Supplies WalletCacheApiImpl objects, which take no constructor arguments. create() returns one
 * shared factory held by InstanceHolder, while get() builds a new object on every call.
 */
package com.velmebex.express.flp;

import dagger.internal.Factory;

public final class WalletCacheApiImpl_Factory implements Factory<WalletCacheApiImpl> {
  @Override
  public WalletCacheApiImpl get() {
    return newInstance();
  }

  public static WalletCacheApiImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WalletCacheApiImpl newInstance() {
    return new WalletCacheApiImpl();
  }

  private static final class InstanceHolder {
    private static final WalletCacheApiImpl_Factory INSTANCE = new WalletCacheApiImpl_Factory();
  }
}

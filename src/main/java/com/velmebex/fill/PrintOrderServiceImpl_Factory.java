/*
 * Factory with no dependencies that Dagger uses to obtain PrintOrderServiceImpl; get delegates to
 * newInstance, which calls the no-argument constructor.
 */
package com.velmebex.fill;

import dagger.internal.Factory;

public final class PrintOrderServiceImpl_Factory implements Factory<PrintOrderServiceImpl> {
  @Override
  public PrintOrderServiceImpl get() {
    return newInstance();
  }

  public static PrintOrderServiceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrintOrderServiceImpl newInstance() {
    return new PrintOrderServiceImpl();
  }

  private static final class InstanceHolder {
    /**
     * Initialized by the JVM on first access from create, with no explicit locking.
     */
    private static final PrintOrderServiceImpl_Factory INSTANCE = new PrintOrderServiceImpl_Factory();
  }
}

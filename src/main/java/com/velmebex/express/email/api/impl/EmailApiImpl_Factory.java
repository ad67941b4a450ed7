/*
 * Supplies EmailApiImpl objects, which take no dependencies, so one shared factory instance serves
 * every caller of create().
 */
package com.velmebex.express.email.api.impl;

import dagger.internal.Factory;

public final class EmailApiImpl_Factory implements Factory<EmailApiImpl> {
  @Override
  public EmailApiImpl get() {
    return newInstance();
  }

  public static EmailApiImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmailApiImpl newInstance() {
    return new EmailApiImpl();
  }

  /**
   * The holder class delays building the shared factory until create() first touches
   * InstanceHolder.
   */
  private static final class InstanceHolder {
    private static final EmailApiImpl_Factory INSTANCE = new EmailApiImpl_Factory();
  }
}

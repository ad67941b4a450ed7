package com.velmebex.express.receipt;

import dagger.internal.Factory;

public final class ElectronicReceiptDataSource_Factory implements Factory<ElectronicReceiptDataSource> {
  @Override
  public ElectronicReceiptDataSource get() {
    return newInstance();
  }

  /**
   * Returns one shared factory, created on first use of the holder class. Each get() still builds
   * a new data source.
   */
  public static ElectronicReceiptDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ElectronicReceiptDataSource newInstance() {
    return new ElectronicReceiptDataSource();
  }

  private static final class InstanceHolder {
    private static final ElectronicReceiptDataSource_Factory INSTANCE = new ElectronicReceiptDataSource_Factory();
  }
}

/*
 * Dagger factory that builds an ElectronicReceiptRepository on top of an
 * ElectronicReceiptDataSource. get resolves a data source through its provider on each call and
 * passes it to newInstance, which constructs a new repository; newInstance can also be called
 * directly with a data source already in hand.
 */
package com.velmebex.express.receipt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElectronicReceiptRepository_Factory implements Factory<ElectronicReceiptRepository> {
  private final Provider<ElectronicReceiptDataSource> dataSourceProvider;

  public ElectronicReceiptRepository_Factory(
      Provider<ElectronicReceiptDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ElectronicReceiptRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static ElectronicReceiptRepository_Factory create(
      Provider<ElectronicReceiptDataSource> dataSourceProvider) {
    return new ElectronicReceiptRepository_Factory(dataSourceProvider);
  }

  public static ElectronicReceiptRepository newInstance(ElectronicReceiptDataSource dataSource) {
    return new ElectronicReceiptRepository(dataSource);
  }
}

/*
 * Creates PlaceOrderRepository objects for Dagger. Each wraps the PlaceOrderDataSource returned by
 * the stored provider at the moment get runs.
 */
package com.velmebex.express.placeorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceOrderRepository_Factory implements Factory<PlaceOrderRepository> {
  private final Provider<PlaceOrderDataSource> dataSourceProvider;

  public PlaceOrderRepository_Factory(Provider<PlaceOrderDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PlaceOrderRepository get() {
    // Because the data source is resolved per call, repositories share one data source only if its
    // binding is scoped.
    return newInstance(dataSourceProvider.get());
  }

  public static PlaceOrderRepository_Factory create(
      Provider<PlaceOrderDataSource> dataSourceProvider) {
    return new PlaceOrderRepository_Factory(dataSourceProvider);
  }

  public static PlaceOrderRepository newInstance(PlaceOrderDataSource dataSource) {
    return new PlaceOrderRepository(dataSource);
  }
}

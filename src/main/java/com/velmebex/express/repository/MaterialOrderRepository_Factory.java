/*
 * Supplies MaterialOrderRepository instances, giving each one the MaterialOrderDatasource taken
 * from the provider when get is called. Construction goes through newInstance, so this factory
 * never caches, and a repository is shared only if the binding is scoped elsewhere.
 */
package com.velmebex.express.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaterialOrderRepository_Factory implements Factory<MaterialOrderRepository> {
  private final Provider<MaterialOrderDatasource> dataSourceProvider;

  public MaterialOrderRepository_Factory(
      Provider<MaterialOrderDatasource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MaterialOrderRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static MaterialOrderRepository_Factory create(
      Provider<MaterialOrderDatasource> dataSourceProvider) {
    return new MaterialOrderRepository_Factory(dataSourceProvider);
  }

  public static MaterialOrderRepository newInstance(MaterialOrderDatasource dataSource) {
    return new MaterialOrderRepository(dataSource);
  }
}

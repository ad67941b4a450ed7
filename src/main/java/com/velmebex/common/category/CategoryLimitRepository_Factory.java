/*
 * Supplies CategoryLimitRepository objects to Dagger, each wrapping a CategoryLimitDataSource.
 * Every get call fetches a data source from the stored provider, which can be a
 * CategoryLimitDataSource_Factory, and builds the repository through newInstance. Nothing is
 * cached here, so whether the data source is shared depends on the provider.
 */
package com.velmebex.common.category;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryLimitRepository_Factory implements Factory<CategoryLimitRepository> {
  private final Provider<CategoryLimitDataSource> dataSourceProvider;

  public CategoryLimitRepository_Factory(Provider<CategoryLimitDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CategoryLimitRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static CategoryLimitRepository_Factory create(
      Provider<CategoryLimitDataSource> dataSourceProvider) {
    return new CategoryLimitRepository_Factory(dataSourceProvider);
  }

  public static CategoryLimitRepository newInstance(CategoryLimitDataSource dataSource) {
    return new CategoryLimitRepository(dataSource);
  }
}

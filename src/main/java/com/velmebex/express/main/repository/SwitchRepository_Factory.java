/*
 * Creates a SwitchRepository around a SwitchDataSource taken from a provider. get() resolves the
 * provider on every call and builds a new repository, while newInstance takes a data source
 * directly with no provider.
 */
package com.velmebex.express.main.repository;

import com.velmebex.express.main.datasource.SwitchDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchRepository_Factory implements Factory<SwitchRepository> {
  private final Provider<SwitchDataSource> dataSourceProvider;

  public SwitchRepository_Factory(Provider<SwitchDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SwitchRepository get() {
    // Nothing is cached here: two get() calls yield two repositories.
    return newInstance(dataSourceProvider.get());
  }

  public static SwitchRepository_Factory create(Provider<SwitchDataSource> dataSourceProvider) {
    return new SwitchRepository_Factory(dataSourceProvider);
  }

  public static SwitchRepository newInstance(SwitchDataSource dataSource) {
    return new SwitchRepository(dataSource);
  }
}

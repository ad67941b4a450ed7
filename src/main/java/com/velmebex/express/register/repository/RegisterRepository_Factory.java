/*
 * Supplies RegisterRepository instances by wrapping the data source provider: get pulls one
 * RegisterDataSource and hands it to newInstance, which calls the constructor directly. Nothing is
 * cached here, so each get yields a new repository, and any sharing depends on how the provider
 * passed to create is scoped.
 */
package com.velmebex.express.register.repository;

import com.velmebex.express.register.datasource.RegisterDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterRepository_Factory implements Factory<RegisterRepository> {
  private final Provider<RegisterDataSource> dataSourceProvider;

  public RegisterRepository_Factory(Provider<RegisterDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RegisterRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static RegisterRepository_Factory create(
      Provider<RegisterDataSource> dataSourceProvider) {
    return new RegisterRepository_Factory(dataSourceProvider);
  }

  public static RegisterRepository newInstance(RegisterDataSource dataSource) {
    return new RegisterRepository(dataSource);
  }
}

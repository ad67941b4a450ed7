/*
 * Builds a PrintRepositoryImpl around one PrintDataSource for Dagger. get() takes a data source
 * from the provider and passes it to newInstance, which calls the constructor. create wraps a
 * provider, and newInstance can be called directly.
 */
package com.velmebex.express.printer.print;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrintRepositoryImpl_Factory implements Factory<PrintRepositoryImpl> {
  private final Provider<PrintDataSource> dataSourceProvider;

  public PrintRepositoryImpl_Factory(Provider<PrintDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PrintRepositoryImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  public static PrintRepositoryImpl_Factory create(
      Provider<PrintDataSource> dataSourceProvider) {
    return new PrintRepositoryImpl_Factory(dataSourceProvider);
  }

  public static PrintRepositoryImpl newInstance(PrintDataSource dataSource) {
    return new PrintRepositoryImpl(dataSource);
  }
}

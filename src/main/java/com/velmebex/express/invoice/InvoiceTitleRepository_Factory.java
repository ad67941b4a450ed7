/*
 * Dagger factory that builds an InvoiceTitleRepository from a provider of InvoiceTitleDataSource.
 * get asks the provider for a data source on each call and hands it to newInstance, which
 * constructs a new repository every time. create only stores the provider, so the data source is
 * not requested until the first get.
 */
package com.velmebex.express.invoice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InvoiceTitleRepository_Factory implements Factory<InvoiceTitleRepository> {
  private final Provider<InvoiceTitleDataSource> dataSourceProvider;

  public InvoiceTitleRepository_Factory(Provider<InvoiceTitleDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public InvoiceTitleRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static InvoiceTitleRepository_Factory create(
      Provider<InvoiceTitleDataSource> dataSourceProvider) {
    return new InvoiceTitleRepository_Factory(dataSourceProvider);
  }

  public static InvoiceTitleRepository newInstance(InvoiceTitleDataSource dataSource) {
    return new InvoiceTitleRepository(dataSource);
  }
}

/*
 * Dagger factory for UpcountryRepository, the middle step of a chain in which a data source built
 * from Retrofit feeds the repository. create stores the data source provider, and get resolves it
 * and passes it to newInstance, which runs the constructor.
 */
package com.velmebex.common.upcountry;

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
public final class UpcountryRepository_Factory implements Factory<UpcountryRepository> {
  private final Provider<UpcountryDataSource> dataSourceProvider;

  public UpcountryRepository_Factory(Provider<UpcountryDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UpcountryRepository get() {
    // Each call asks the provider again, so whether the data source is shared depends on how that
    // provider is bound.
    return newInstance(dataSourceProvider.get());
  }

  public static UpcountryRepository_Factory create(
      Provider<UpcountryDataSource> dataSourceProvider) {
    return new UpcountryRepository_Factory(dataSourceProvider);
  }

  public static UpcountryRepository newInstance(UpcountryDataSource dataSource) {
    return new UpcountryRepository(dataSource);
  }
}

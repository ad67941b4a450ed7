/*
 * Dagger factory for CreditImageRepository: get() obtains a CreditImageDataSource from its
 * provider and hands it to newInstance, which constructs the repository.
 */
package com.velmebex.creditpay.authentication.image;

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
    "rawtypes"
})
public final class CreditImageRepository_Factory implements Factory<CreditImageRepository> {
  // Unqualified provider; it is asked on every get(), and each call returns a new repository even
  // when the data source it yields is shared.
  private final Provider<CreditImageDataSource> dataSourceProvider;

  public CreditImageRepository_Factory(Provider<CreditImageDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CreditImageRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static CreditImageRepository_Factory create(
      Provider<CreditImageDataSource> dataSourceProvider) {
    return new CreditImageRepository_Factory(dataSourceProvider);
  }

  public static CreditImageRepository newInstance(CreditImageDataSource dataSource) {
    return new CreditImageRepository(dataSource);
  }
}

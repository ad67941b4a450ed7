/*
 * Dagger factory that wraps an InstalmentDataSource in a new InstalmentRepository. get() asks the
 * provider for a data source on every call and routes it through newInstance, the only place here
 * where the constructor is invoked.
 */
package com.velmebex.creditpay.repayment.instalment.instalment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InstalmentRepository_Factory implements Factory<InstalmentRepository> {
  private final Provider<InstalmentDataSource> dataSourceProvider;

  public InstalmentRepository_Factory(Provider<InstalmentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public InstalmentRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  /**
   * Only stores the provider, so nothing is built until get() is called.
   */
  public static InstalmentRepository_Factory create(
      Provider<InstalmentDataSource> dataSourceProvider) {
    return new InstalmentRepository_Factory(dataSourceProvider);
  }

  public static InstalmentRepository newInstance(InstalmentDataSource dataSource) {
    return new InstalmentRepository(dataSource);
  }
}

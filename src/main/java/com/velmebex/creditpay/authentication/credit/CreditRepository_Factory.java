/*
 * Dagger factory for CreditRepository: get() pulls a CreditDataSource from its provider and wraps
 * it in a new repository through newInstance.
 */
package com.velmebex.creditpay.authentication.credit;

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
public final class CreditRepository_Factory implements Factory<CreditRepository> {
  // No qualifier applies here; every get() asks this provider afresh, so whether repositories
  // share one data source depends on how the provider is scoped.
  private final Provider<CreditDataSource> dataSourceProvider;

  public CreditRepository_Factory(Provider<CreditDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CreditRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static CreditRepository_Factory create(Provider<CreditDataSource> dataSourceProvider) {
    return new CreditRepository_Factory(dataSourceProvider);
  }

  public static CreditRepository newInstance(CreditDataSource dataSource) {
    return new CreditRepository(dataSource);
  }
}

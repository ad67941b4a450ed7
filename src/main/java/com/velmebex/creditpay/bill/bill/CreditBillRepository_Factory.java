/*
 * Dagger factory for CreditBillRepository that holds a provider of CreditBillDataSource. get()
 * fetches a data source from that provider and hands it to newInstance(), so every call constructs
 * a new repository around whatever the provider returns; create() and newInstance() build the
 * factory or a repository directly.
 */
package com.velmebex.creditpay.bill.bill;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditBillRepository_Factory implements Factory<CreditBillRepository> {
  private final Provider<CreditBillDataSource> dataSourceProvider;

  public CreditBillRepository_Factory(Provider<CreditBillDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CreditBillRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static CreditBillRepository_Factory create(Provider<CreditBillDataSource> dataSourceProvider) {
    return new CreditBillRepository_Factory(dataSourceProvider);
  }

  public static CreditBillRepository newInstance(CreditBillDataSource dataSource) {
    return new CreditBillRepository(dataSource);
  }
}

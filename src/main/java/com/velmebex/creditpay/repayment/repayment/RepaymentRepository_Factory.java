/*
 * Dagger factory that creates a RepaymentRepository. get() requests a RepaymentDataSource from the
 * provider each time and passes it to newInstance, which is the single call site of the repository
 * constructor.
 */
package com.velmebex.creditpay.repayment.repayment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepaymentRepository_Factory implements Factory<RepaymentRepository> {
  private final Provider<RepaymentDataSource> dataSourceProvider;

  public RepaymentRepository_Factory(Provider<RepaymentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RepaymentRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  /**
   * Stores the provider without resolving it; the data source is first requested in get().
   */
  public static RepaymentRepository_Factory create(
      Provider<RepaymentDataSource> dataSourceProvider) {
    return new RepaymentRepository_Factory(dataSourceProvider);
  }

  public static RepaymentRepository newInstance(RepaymentDataSource dataSource) {
    return new RepaymentRepository(dataSource);
  }
}

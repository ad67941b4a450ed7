/*
 * Dagger factory producing a RecordRepository. On every get() it obtains a RecordDataSource from
 * the provider and passes it to newInstance, which calls the repository constructor.
 */
package com.velmebex.creditpay.repayment.record.record;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecordRepository_Factory implements Factory<RecordRepository> {
  private final Provider<RecordDataSource> dataSourceProvider;

  public RecordRepository_Factory(Provider<RecordDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RecordRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  /**
   * Holds the provider only; no data source is requested at this point.
   */
  public static RecordRepository_Factory create(
      Provider<RecordDataSource> dataSourceProvider) {
    return new RecordRepository_Factory(dataSourceProvider);
  }

  public static RecordRepository newInstance(RecordDataSource dataSource) {
    return new RecordRepository(dataSource);
  }
}

/*
 * Dagger factory that creates a RecordDataSource around a Retrofit instance. The instance is
 * fetched from the provider each time get() runs, not when the factory is made, and is then handed
 * to newInstance.
 */
package com.velmebex.creditpay.repayment.record.record;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("com.velmebex.express.network.qualifiers.FcpRetrofit")
public final class RecordDataSource_Factory implements Factory<RecordDataSource> {
  /**
   * Queried lazily, once per get(), never in the constructor.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RecordDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecordDataSource get() {
    return newInstance(retrofitProvider.get());
  }

  public static RecordDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new RecordDataSource_Factory(retrofitProvider);
  }

  public static RecordDataSource newInstance(Retrofit retrofit) {
    return new RecordDataSource(retrofit);
  }
}

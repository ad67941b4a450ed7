/*
 * Dagger factory that builds a RepaymentDataSource. Each call to get() obtains a Retrofit from the
 * provider and forwards it to newInstance, so every call yields a new data source object.
 */
package com.velmebex.creditpay.repayment.repayment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("com.velmebex.express.network.qualifiers.FcpRetrofit")
public final class RepaymentDataSource_Factory implements Factory<RepaymentDataSource> {
  /**
   * Read on each get(), not during construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RepaymentDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RepaymentDataSource get() {
    return newInstance(retrofitProvider.get());
  }

  public static RepaymentDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new RepaymentDataSource_Factory(retrofitProvider);
  }

  public static RepaymentDataSource newInstance(Retrofit retrofit) {
    return new RepaymentDataSource(retrofit);
  }
}

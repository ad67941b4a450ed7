/*
 * Dagger factory that builds an InstalmentDataSource from a Retrofit instance. Each get() call
 * pulls a Retrofit from the provider and passes it to the constructor, so whether data sources
 * share one Retrofit depends on how that provider is scoped.
 */
package com.velmebex.creditpay.repayment.instalment.instalment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("com.velmebex.express.network.qualifiers.FcpRetrofit")
public final class InstalmentDataSource_Factory implements Factory<InstalmentDataSource> {
  /**
   * Not read at construction; queried once per get() call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public InstalmentDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InstalmentDataSource get() {
    return newInstance(retrofitProvider.get());
  }

  public static InstalmentDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new InstalmentDataSource_Factory(retrofitProvider);
  }

  public static InstalmentDataSource newInstance(Retrofit retrofit) {
    return new InstalmentDataSource(retrofit);
  }
}

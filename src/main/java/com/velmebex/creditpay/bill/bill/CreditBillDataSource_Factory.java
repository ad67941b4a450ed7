/*
 * Dagger factory for CreditBillDataSource, fed by a Retrofit provider bound under the FcpRetrofit
 * qualifier. create() wraps the provider, and get() asks it for a Retrofit and passes that to
 * newInstance(), so each get() call builds a new data source.
 */
package com.velmebex.creditpay.bill.bill;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.velmebex.express.network.qualifiers.FcpRetrofit")
@DaggerGenerated
public final class CreditBillDataSource_Factory implements Factory<CreditBillDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public CreditBillDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreditBillDataSource get() {
    // The provider is read only here, when get() runs, not when the factory is built.
    return newInstance(retrofitProvider.get());
  }

  public static CreditBillDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new CreditBillDataSource_Factory(retrofitProvider);
  }

  public static CreditBillDataSource newInstance(Retrofit retrofit) {
    return new CreditBillDataSource(retrofit);
  }
}

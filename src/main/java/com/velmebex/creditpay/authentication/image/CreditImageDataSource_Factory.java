/*
 * Dagger factory for CreditImageDataSource: get() fetches a Retrofit from the held provider and
 * constructs the data source through newInstance.
 */
package com.velmebex.creditpay.authentication.image;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.velmebex.express.network.qualifiers.FcpImageRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreditImageDataSource_Factory implements Factory<CreditImageDataSource> {
  // Per the metadata above this is the FcpImageRetrofit-qualified Retrofit, bound under a
  // different qualifier than the credit data source's; each get() queries it and builds a fresh
  // instance.
  private final Provider<Retrofit> retrofitProvider;

  public CreditImageDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreditImageDataSource get() {
    return newInstance(retrofitProvider.get());
  }

  public static CreditImageDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new CreditImageDataSource_Factory(retrofitProvider);
  }

  public static CreditImageDataSource newInstance(Retrofit retrofit) {
    return new CreditImageDataSource(retrofit);
  }
}

/*
 * Dagger factory for CreditDataSource: get() takes a Retrofit from the held provider and passes it
 * to newInstance, which just calls the constructor.
 */
package com.velmebex.creditpay.authentication.credit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.velmebex.express.network.qualifiers.FcpRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreditDataSource_Factory implements Factory<CreditDataSource> {
  // Bound to the FcpRetrofit-qualified Retrofit per the metadata above; it is queried again on
  // every get(), and each call builds a new data source.
  private final Provider<Retrofit> retrofitProvider;

  public CreditDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreditDataSource get() {
    return newInstance(retrofitProvider.get());
  }

  public static CreditDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new CreditDataSource_Factory(retrofitProvider);
  }

  public static CreditDataSource newInstance(Retrofit retrofit) {
    return new CreditDataSource(retrofit);
  }
}

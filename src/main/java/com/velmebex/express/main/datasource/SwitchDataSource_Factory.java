/*
 * Builds a SwitchDataSource from two Retrofit instances taken from providers kept since
 * construction. Each get() asks both providers again and constructs a fresh SwitchDataSource, so
 * whether Retrofit objects are shared is up to the providers.
 */
package com.velmebex.express.main.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchDataSource_Factory implements Factory<SwitchDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> omsRetrofitProvider;

  public SwitchDataSource_Factory(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> omsRetrofitProvider) {
    this.retrofitProvider = retrofitProvider;
    this.omsRetrofitProvider = omsRetrofitProvider;
  }

  @Override
  public SwitchDataSource get() {
    // Both providers have type Retrofit, so swapping them still compiles but puts the wrong client
    // in the constructor's second slot.
    return newInstance(retrofitProvider.get(), omsRetrofitProvider.get());
  }

  public static SwitchDataSource_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> omsRetrofitProvider) {
    return new SwitchDataSource_Factory(retrofitProvider, omsRetrofitProvider);
  }

  public static SwitchDataSource newInstance(Retrofit retrofit, Retrofit omsRetrofit) {
    return new SwitchDataSource(retrofit, omsRetrofit);
  }
}

/*
 * Supplies CallCenterDataSource objects from two Retrofit providers. The providers are kept from
 * construction, and both are queried on each get() call before newInstance runs the constructor.
 */
package com.velmebex.express.callcenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CallCenterDataSource_Factory implements Factory<CallCenterDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> deskRetrofitProvider;

  public CallCenterDataSource_Factory(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> deskRetrofitProvider) {
    this.retrofitProvider = retrofitProvider;
    this.deskRetrofitProvider = deskRetrofitProvider;
  }

  @Override
  public CallCenterDataSource get() {
    // Both arguments are Retrofit, so the compiler cannot catch a swap. retrofitProvider must go
    // first and deskRetrofitProvider second.
    return newInstance(retrofitProvider.get(), deskRetrofitProvider.get());
  }

  public static CallCenterDataSource_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> deskRetrofitProvider) {
    return new CallCenterDataSource_Factory(retrofitProvider, deskRetrofitProvider);
  }

  public static CallCenterDataSource newInstance(Retrofit retrofit, Retrofit deskRetrofit) {
    return new CallCenterDataSource(retrofit, deskRetrofit);
  }
}

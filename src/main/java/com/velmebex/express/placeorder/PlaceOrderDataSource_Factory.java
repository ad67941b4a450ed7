/*
 * Builds PlaceOrderDataSource objects from two Retrofit providers, one for retrofit and one for
 * wayRetrofit. Each get resolves both and passes them to newInstance, which calls the constructor.
 */
package com.velmebex.express.placeorder;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PlaceOrderDataSource_Factory implements Factory<PlaceOrderDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> wayRetrofitProvider;

  public PlaceOrderDataSource_Factory(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> wayRetrofitProvider) {
    this.retrofitProvider = retrofitProvider;
    this.wayRetrofitProvider = wayRetrofitProvider;
  }

  @Override
  public PlaceOrderDataSource get() {
    // Both arguments are Retrofit, so the compiler cannot catch a swap. Keep retrofit first and
    // wayRetrofit second, or the data source will get the two clients in crossed roles.
    return newInstance(retrofitProvider.get(), wayRetrofitProvider.get());
  }

  public static PlaceOrderDataSource_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> wayRetrofitProvider) {
    return new PlaceOrderDataSource_Factory(retrofitProvider, wayRetrofitProvider);
  }

  public static PlaceOrderDataSource newInstance(Retrofit retrofit, Retrofit wayRetrofit) {
    return new PlaceOrderDataSource(retrofit, wayRetrofit);
  }
}

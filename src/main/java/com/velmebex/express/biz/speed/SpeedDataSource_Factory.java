/*
 * Builds SpeedDataSource objects for Dagger from two Retrofit providers and a UserCacheService
 * provider. The constructor stores the providers. Each get() call asks every provider for a value
 * and passes the three values in order to newInstance, which calls the SpeedDataSource
 * constructor.
 */
package com.velmebex.express.biz.speed;

import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SpeedDataSource_Factory implements Factory<SpeedDataSource> {
  private final Provider<Retrofit> userRetrofitProvider;

  private final Provider<Retrofit> kaRetrofitProvider;

  private final Provider<UserCacheService> mUserCacheServiceProvider;

  public SpeedDataSource_Factory(Provider<Retrofit> userRetrofitProvider,
      Provider<Retrofit> kaRetrofitProvider,
      Provider<UserCacheService> mUserCacheServiceProvider) {
    this.userRetrofitProvider = userRetrofitProvider;
    this.kaRetrofitProvider = kaRetrofitProvider;
    this.mUserCacheServiceProvider = mUserCacheServiceProvider;
  }

  @Override
  public SpeedDataSource get() {
    // Argument order matters here. Both Retrofit arguments have the same type, so swapping them
    // would still compile but would mix up the user and ka clients.
    return newInstance(userRetrofitProvider.get(), kaRetrofitProvider.get(), mUserCacheServiceProvider.get());
  }

  public static SpeedDataSource_Factory create(Provider<Retrofit> userRetrofitProvider,
      Provider<Retrofit> kaRetrofitProvider,
      Provider<UserCacheService> mUserCacheServiceProvider) {
    return new SpeedDataSource_Factory(userRetrofitProvider, kaRetrofitProvider, mUserCacheServiceProvider);
  }

  public static SpeedDataSource newInstance(Retrofit userRetrofit, Retrofit kaRetrofit,
      UserCacheService mUserCacheService) {
    return new SpeedDataSource(userRetrofit, kaRetrofit, mUserCacheService);
  }
}

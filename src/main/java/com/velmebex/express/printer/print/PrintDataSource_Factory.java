/*
 * Builds PrintDataSource objects for Dagger from two Retrofit instances and a user cache service.
 * get() reads all three providers on each call and passes the values to newInstance, which calls
 * the constructor. newInstance is static, so it can also be used with values already in hand.
 */
package com.velmebex.express.printer.print;

import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PrintDataSource_Factory implements Factory<PrintDataSource> {
  private final Provider<Retrofit> userRetrofitProvider;

  /**
   * This has the same Retrofit type as userRetrofitProvider, so only position tells the two apart.
   * Swapping them in create or the constructor still compiles but gives PrintDataSource the wrong
   * client.
   */
  private final Provider<Retrofit> kaRetrofitProvider;

  private final Provider<UserCacheService> mUserCacheServiceProvider;

  public PrintDataSource_Factory(Provider<Retrofit> userRetrofitProvider,
      Provider<Retrofit> kaRetrofitProvider,
      Provider<UserCacheService> mUserCacheServiceProvider) {
    this.userRetrofitProvider = userRetrofitProvider;
    this.kaRetrofitProvider = kaRetrofitProvider;
    this.mUserCacheServiceProvider = mUserCacheServiceProvider;
  }

  @Override
  public PrintDataSource get() {
    return newInstance(userRetrofitProvider.get(), kaRetrofitProvider.get(), mUserCacheServiceProvider.get());
  }

  public static PrintDataSource_Factory create(Provider<Retrofit> userRetrofitProvider,
      Provider<Retrofit> kaRetrofitProvider,
      Provider<UserCacheService> mUserCacheServiceProvider) {
    return new PrintDataSource_Factory(userRetrofitProvider, kaRetrofitProvider, mUserCacheServiceProvider);
  }

  public static PrintDataSource newInstance(Retrofit userRetrofit, Retrofit kaRetrofit,
      UserCacheService mUserCacheService) {
    return new PrintDataSource(userRetrofit, kaRetrofit, mUserCacheService);
  }
}

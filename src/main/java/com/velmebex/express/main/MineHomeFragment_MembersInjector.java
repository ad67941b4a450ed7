/*
 * Collects the static field setters for MineHomeFragment and an injector for a fragment that
 * already exists. injectMembers fetches a UserCacheService, an FcpForeignApi and an FcpCacheApi
 * from the captured providers and assigns them in that order. MineHomeFragment_Factory calls the
 * same static setters after construction.
 */
package com.velmebex.express.main;

import com.velmebex.creditpay.api.FcpCacheApi;
import com.velmebex.creditpay.api.FcpForeignApi;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineHomeFragment_MembersInjector implements MembersInjector<MineHomeFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<FcpForeignApi> fcpForeignApiProvider;

  private final Provider<FcpCacheApi> fcpCacheApiProvider;

  public MineHomeFragment_MembersInjector(Provider<UserCacheService> userCacheServiceProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider,
      Provider<FcpCacheApi> fcpCacheApiProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.fcpForeignApiProvider = fcpForeignApiProvider;
    this.fcpCacheApiProvider = fcpCacheApiProvider;
  }

  public static MembersInjector<MineHomeFragment> create(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider,
      Provider<FcpCacheApi> fcpCacheApiProvider) {
    return new MineHomeFragment_MembersInjector(userCacheServiceProvider, fcpForeignApiProvider, fcpCacheApiProvider);
  }

  @Override
  public void injectMembers(MineHomeFragment instance) {
    // Providers are queried on each call, so injecting twice replaces these three fields with new
    // provider results.
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectFcpForeignApi(instance, fcpForeignApiProvider.get());
    injectFcpCacheApi(instance, fcpCacheApiProvider.get());
  }

  public static void injectUserCacheService(MineHomeFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  public static void injectFcpForeignApi(MineHomeFragment instance,
      FcpForeignApi fcpForeignApi) {
    // Argument type and field name differ: the FcpForeignApi lands in creditPayApi, so fragment
    // code finds it under that name.
    instance.creditPayApi = fcpForeignApi;
  }

  public static void injectFcpCacheApi(MineHomeFragment instance, FcpCacheApi fcpCacheApi) {
    instance.fcpCacheApi = fcpCacheApi;
  }

  /** The wallet login cache that the wallet entry reads and WalletLoginObserver fills. */
  public static void injectFlpCacheApi(MineHomeFragment instance,
      com.velmebex.express.flp.WalletCacheImpl flpCacheApi) {
    // Takes the concrete WalletCacheImpl class rather than an interface, so callers must pass that
    // class or a subclass.
    instance.flpCacheApi = flpCacheApi;
  }
}

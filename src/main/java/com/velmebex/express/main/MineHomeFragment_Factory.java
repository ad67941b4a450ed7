/*
 * Builds MineHomeFragment objects: get() constructs a fragment with no arguments, then pulls one
 * value from each of three providers and stores it through the static setters of
 * MineHomeFragment_MembersInjector. The constructor or create() captures the providers, which are
 * read only inside get(), so every built fragment gets fresh provider results.
 */
package com.velmebex.express.main;

import com.velmebex.creditpay.api.FcpCacheApi;
import com.velmebex.creditpay.api.FcpForeignApi;
import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineHomeFragment_Factory implements Factory<MineHomeFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<FcpForeignApi> fcpForeignApiProvider;

  private final Provider<FcpCacheApi> fcpCacheApiProvider;

  public MineHomeFragment_Factory(Provider<UserCacheService> userCacheServiceProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider,
      Provider<FcpCacheApi> fcpCacheApiProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.fcpForeignApiProvider = fcpForeignApiProvider;
    this.fcpCacheApiProvider = fcpCacheApiProvider;
  }

  @Override
  public MineHomeFragment get() {
    MineHomeFragment instance = newInstance();
    MineHomeFragment_MembersInjector.injectUserCacheService(instance, userCacheServiceProvider.get());
    // This setter stores the FcpForeignApi in the fragment's creditPayApi field, not in a field
    // named after the type.
    MineHomeFragment_MembersInjector.injectFcpForeignApi(instance, fcpForeignApiProvider.get());
    MineHomeFragment_MembersInjector.injectFcpCacheApi(instance, fcpCacheApiProvider.get());
    return instance;
  }

  public static MineHomeFragment_Factory create(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider,
      Provider<FcpCacheApi> fcpCacheApiProvider) {
    return new MineHomeFragment_Factory(userCacheServiceProvider, fcpForeignApiProvider, fcpCacheApiProvider);
  }

  public static MineHomeFragment newInstance() {
    return new MineHomeFragment();
  }
}

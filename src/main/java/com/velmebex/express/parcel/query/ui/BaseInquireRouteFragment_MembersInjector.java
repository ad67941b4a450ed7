/*
 * Fills a BaseInquireRouteFragment's userCacheService field as a Dagger MembersInjector. The
 * provider is stored when the injector is built. Each injectMembers call then pulls a value from
 * it and writes it through the static setter.
 */
package com.velmebex.express.parcel.query.ui;

import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInquireRouteFragment_MembersInjector implements MembersInjector<BaseInquireRouteFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  public BaseInquireRouteFragment_MembersInjector(Provider<UserCacheService> userCacheServiceProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
  }

  public static MembersInjector<BaseInquireRouteFragment> create(
      Provider<UserCacheService> userCacheServiceProvider) {
    return new BaseInquireRouteFragment_MembersInjector(userCacheServiceProvider);
  }

  @Override
  public void injectMembers(BaseInquireRouteFragment instance) {
    // The provider is read here at injection time, not when the injector is built. The binding's
    // scope therefore decides whether fragments share one UserCacheService.
    injectUserCacheService(instance, userCacheServiceProvider.get());
  }

  public static void injectUserCacheService(BaseInquireRouteFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }
}

/*
 * Fills the userCacheService field of an already created MyParcelListFragment. injectMembers pulls
 * a service from the stored provider each time it runs, while the static injectUserCacheService
 * does the actual assignment and is also called by the fragment's factory.
 */
package com.velmebex.common.record;

import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyParcelListFragment_MembersInjector implements MembersInjector<MyParcelListFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  public MyParcelListFragment_MembersInjector(
      Provider<UserCacheService> userCacheServiceProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
  }

  public static MembersInjector<MyParcelListFragment> create(
      Provider<UserCacheService> userCacheServiceProvider) {
    return new MyParcelListFragment_MembersInjector(userCacheServiceProvider);
  }

  @Override
  public void injectMembers(MyParcelListFragment instance) {
    injectUserCacheService(instance, userCacheServiceProvider.get());
  }

  public static void injectUserCacheService(MyParcelListFragment instance,
      UserCacheService userCacheService) {
    // Writes straight into the field, so it cannot be private; a null service is stored as given,
    // with no check.
    instance.userCacheService = userCacheService;
  }
}

/*
 * Dagger members injector for CRecordListFragment: injectMembers fetches a UserCacheService from
 * the provider each time it runs and writes it into the fragment through the static
 * injectUserCacheService, which can also be called on its own.
 */
package com.velmebex.express.record;

import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CRecordListFragment_MembersInjector implements MembersInjector<CRecordListFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  public CRecordListFragment_MembersInjector(
      Provider<UserCacheService> userCacheServiceProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
  }

  public static MembersInjector<CRecordListFragment> create(
      Provider<UserCacheService> userCacheServiceProvider) {
    return new CRecordListFragment_MembersInjector(userCacheServiceProvider);
  }

  @Override
  public void injectMembers(CRecordListFragment instance) {
    injectUserCacheService(instance, userCacheServiceProvider.get());
  }

  public static void injectUserCacheService(CRecordListFragment instance,
      UserCacheService userCacheService) {
    // The field is assigned directly, so it must be visible from this package.
    instance.userCacheService = userCacheService;
  }
}

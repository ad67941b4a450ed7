/*
 * Fills the userCacheService and mainApi fields of a PrivacyManagerFragment that already exists.
 * injectMembers reads one value from each of the two providers, in that order, and assigns it
 * through the matching static setter, which can also be called alone.
 */
package com.velmebex.express.settings;

import com.velmebex.express.main.api.IMainApi;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyManagerFragment_MembersInjector implements MembersInjector<PrivacyManagerFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<IMainApi> mainApiProvider;

  public PrivacyManagerFragment_MembersInjector(
      Provider<UserCacheService> userCacheServiceProvider, Provider<IMainApi> mainApiProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.mainApiProvider = mainApiProvider;
  }

  public static MembersInjector<PrivacyManagerFragment> create(
      Provider<UserCacheService> userCacheServiceProvider, Provider<IMainApi> mainApiProvider) {
    return new PrivacyManagerFragment_MembersInjector(userCacheServiceProvider, mainApiProvider);
  }

  /**
   * Each call asks the providers again, so injecting the same fragment twice replaces both fields
   * with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(PrivacyManagerFragment instance) {
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectMainApi(instance, mainApiProvider.get());
  }

  public static void injectUserCacheService(PrivacyManagerFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  /**
   * Direct field write with no null check, so mainApi must not be private in
   * PrivacyManagerFragment.
   */
  public static void injectMainApi(PrivacyManagerFragment instance, IMainApi mainApi) {
    instance.mainApi = mainApi;
  }
}

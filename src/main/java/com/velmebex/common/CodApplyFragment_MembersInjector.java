/*
 * Sets the userCacheService and visibilitySwitch fields on an existing CodApplyFragment.
 * injectMembers takes one value from each held provider, in that order, and passes it to a static
 * setter that writes the field directly. Because of that direct write, those fields must be
 * visible from this package.
 */
package com.velmebex.common;

import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodApplyFragment_MembersInjector implements MembersInjector<CodApplyFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  public CodApplyFragment_MembersInjector(Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.visibilitySwitchProvider = visibilitySwitchProvider;
  }

  public static MembersInjector<CodApplyFragment> create(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    return new CodApplyFragment_MembersInjector(userCacheServiceProvider, visibilitySwitchProvider);
  }

  @Override
  public void injectMembers(CodApplyFragment instance) {
    // Every call reads the providers again, so injecting the same fragment twice overwrites both
    // fields with whatever the providers return at that time.
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
  }

  public static void injectUserCacheService(CodApplyFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  public static void injectVisibilitySwitch(CodApplyFragment instance,
      ViewVisibilitySwitch visibilitySwitch) {
    instance.visibilitySwitch = visibilitySwitch;
  }
}

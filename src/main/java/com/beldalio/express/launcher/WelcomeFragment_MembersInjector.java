/*
 * Static setters that store the user cache service and the main API into a WelcomeFragment's
 * fields, with no check on the values passed.
 */
package com.beldalio.express.launcher;

import com.velmebex.express.main.api.IMainApi;
import com.velmebex.express.user.api.UserCacheService;

/**
 * Sets the injected fields of a WelcomeFragment.
 */
public final class WelcomeFragment_MembersInjector {
  private WelcomeFragment_MembersInjector() {
  }

  public static void injectUserCacheService(WelcomeFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  public static void injectMainApi(WelcomeFragment instance, IMainApi mainApi) {
    instance.mainApi = mainApi;
  }
}

/*
 * Static setters that write each dependency straight into a WelcomeActivity field. The caller
 * passes the instance and the object to store, and no check or copy is made on the way in.
 */
package com.beldalio.express.launcher;

import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl;
import com.velmebex.express.scheme.SchemeServiceImpl;
import com.velmebex.express.user.api.UserCacheService;

/**
 * Sets the injected fields of a WelcomeActivity; they are assigned directly, so they stay
 * non-private.
 */
public final class WelcomeActivity_MembersInjector {
  /**
   * Never instantiated; only the static setters are called.
   */
  private WelcomeActivity_MembersInjector() {
  }

  public static void injectSchemeService(WelcomeActivity instance, SchemeServiceImpl schemeService) {
    instance.schemeService = schemeService;
  }

  public static void injectUserCacheService(WelcomeActivity instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  public static void injectParcelQueryApi(WelcomeActivity instance,
      ParcelQueryApiImpl parcelQueryApi) {
    instance.parcelQueryApi = parcelQueryApi;
  }
}

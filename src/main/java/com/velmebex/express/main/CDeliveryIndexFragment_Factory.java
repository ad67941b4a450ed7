/*
 * Builds CDeliveryIndexFragment objects and fills three dependencies into each one by calling the
 * static setters of DeliveryIndexFragment_MembersInjector. Those setters take a
 * DeliveryIndexFragment, so these calls compile only because CDeliveryIndexFragment is one. The
 * constructor captures the three providers, and get() asks each provider for one value per call.
 */
package com.velmebex.express.main;

import com.velmebex.express.api.MaterialActionApi;
import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CDeliveryIndexFragment_Factory implements Factory<CDeliveryIndexFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  private final Provider<MaterialActionApi> materialActionApiProvider;

  public CDeliveryIndexFragment_Factory(Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<MaterialActionApi> materialActionApiProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.visibilitySwitchProvider = visibilitySwitchProvider;
    this.materialActionApiProvider = materialActionApiProvider;
  }

  @Override
  public CDeliveryIndexFragment get() {
    // Nothing is passed to the no-argument constructor; the dependencies arrive only through the
    // three setters below, and they run in the same order as the constructor's parameters.
    CDeliveryIndexFragment instance = newInstance();
    DeliveryIndexFragment_MembersInjector.injectUserCacheService(instance, userCacheServiceProvider.get());
    DeliveryIndexFragment_MembersInjector.injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
    DeliveryIndexFragment_MembersInjector.injectMaterialActionApi(instance, materialActionApiProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without calling them; no values are fetched until get() runs.
   */
  public static CDeliveryIndexFragment_Factory create(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<MaterialActionApi> materialActionApiProvider) {
    return new CDeliveryIndexFragment_Factory(userCacheServiceProvider, visibilitySwitchProvider, materialActionApiProvider);
  }

  public static CDeliveryIndexFragment newInstance() {
    return new CDeliveryIndexFragment();
  }
}

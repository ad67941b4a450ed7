/*
 * Builds DeliveryIndexFragment objects. get() constructs one with no arguments, then fetches a
 * user cache service, a visibility switch and a material action API from the captured providers.
 * It stores them on the fragment through the static setters of
 * DeliveryIndexFragment_MembersInjector. CDeliveryIndexFragment_Factory follows the same steps
 * with the same setters.
 */
package com.velmebex.express.main;

import com.velmebex.express.api.MaterialActionApi;
import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryIndexFragment_Factory implements Factory<DeliveryIndexFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  private final Provider<MaterialActionApi> materialActionApiProvider;

  public DeliveryIndexFragment_Factory(Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<MaterialActionApi> materialActionApiProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.visibilitySwitchProvider = visibilitySwitchProvider;
    this.materialActionApiProvider = materialActionApiProvider;
  }

  @Override
  public DeliveryIndexFragment get() {
    // The setters assign fields on an existing object, so they must run after construction; the
    // constructor receives none of the three services.
    DeliveryIndexFragment instance = newInstance();
    DeliveryIndexFragment_MembersInjector.injectUserCacheService(instance, userCacheServiceProvider.get());
    DeliveryIndexFragment_MembersInjector.injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
    DeliveryIndexFragment_MembersInjector.injectMaterialActionApi(instance, materialActionApiProvider.get());
    return instance;
  }

  /**
   * Captures the providers only; nothing is fetched until get() runs.
   */
  public static DeliveryIndexFragment_Factory create(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<MaterialActionApi> materialActionApiProvider) {
    return new DeliveryIndexFragment_Factory(userCacheServiceProvider, visibilitySwitchProvider, materialActionApiProvider);
  }

  public static DeliveryIndexFragment newInstance() {
    return new DeliveryIndexFragment();
  }
}

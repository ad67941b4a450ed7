/*
 * Holds the field setters for DeliveryIndexFragment and an injector that applies them to an
 * existing fragment. The three static inject methods write straight into non-private fields of the
 * fragment. The factories for DeliveryIndexFragment and CDeliveryIndexFragment, and the
 * CDeliveryIndexFragment injector, call these same methods. Changing a field name or type here
 * therefore affects all of them.
 */
package com.velmebex.express.main;

import com.velmebex.express.api.MaterialActionApi;
import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryIndexFragment_MembersInjector implements MembersInjector<DeliveryIndexFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  private final Provider<MaterialActionApi> materialActionApiProvider;

  public DeliveryIndexFragment_MembersInjector(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<MaterialActionApi> materialActionApiProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.visibilitySwitchProvider = visibilitySwitchProvider;
    this.materialActionApiProvider = materialActionApiProvider;
  }

  public static MembersInjector<DeliveryIndexFragment> create(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<MaterialActionApi> materialActionApiProvider) {
    return new DeliveryIndexFragment_MembersInjector(userCacheServiceProvider, visibilitySwitchProvider, materialActionApiProvider);
  }

  @Override
  public void injectMembers(DeliveryIndexFragment instance) {
    // Every injectMembers call asks each provider again, and the three assignments run in this
    // fixed order; a null returned by a provider is stored as is.
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
    injectMaterialActionApi(instance, materialActionApiProvider.get());
  }

  /**
   * Plain field assignment: passing null clears the field, and calling it twice keeps the last
   * value.
   */
  public static void injectUserCacheService(DeliveryIndexFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  public static void injectVisibilitySwitch(DeliveryIndexFragment instance,
      ViewVisibilitySwitch visibilitySwitch) {
    instance.visibilitySwitch = visibilitySwitch;
  }

  public static void injectMaterialActionApi(DeliveryIndexFragment instance,
      MaterialActionApi materialActionApi) {
    instance.materialActionApi = materialActionApi;
  }
}

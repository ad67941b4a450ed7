/*
 * Fills the three dependencies of a CDeliveryIndexFragment that was constructed elsewhere. It
 * reuses the static field setters of DeliveryIndexFragment_MembersInjector, which works because
 * the fragment is a DeliveryIndexFragment. create() only wraps the providers; each injectMembers
 * call fetches one value from every provider and assigns it.
 */
package com.velmebex.express.main;

import com.velmebex.express.api.MaterialActionApi;
import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CDeliveryIndexFragment_MembersInjector implements MembersInjector<CDeliveryIndexFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  private final Provider<MaterialActionApi> materialActionApiProvider;

  public CDeliveryIndexFragment_MembersInjector(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<MaterialActionApi> materialActionApiProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.visibilitySwitchProvider = visibilitySwitchProvider;
    this.materialActionApiProvider = materialActionApiProvider;
  }

  /**
   * Returns the interface type, so callers can only call injectMembers; the providers are kept
   * here, not invoked.
   */
  public static MembersInjector<CDeliveryIndexFragment> create(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<MaterialActionApi> materialActionApiProvider) {
    return new CDeliveryIndexFragment_MembersInjector(userCacheServiceProvider, visibilitySwitchProvider, materialActionApiProvider);
  }

  @Override
  public void injectMembers(CDeliveryIndexFragment instance) {
    // Every provider is queried again on each call, so injecting the same fragment twice can
    // assign different objects unless a provider always returns one shared value. The order of the
    // three assignments matches the factory's.
    DeliveryIndexFragment_MembersInjector.injectUserCacheService(instance, userCacheServiceProvider.get());
    DeliveryIndexFragment_MembersInjector.injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
    DeliveryIndexFragment_MembersInjector.injectMaterialActionApi(instance, materialActionApiProvider.get());
  }
}

/*
 * Fills the three dependency fields of a PrintOrderServiceFragment that already exists, following
 * Dagger's MembersInjector contract. The injector keeps the three providers it was built with.
 * injectMembers takes one value from each provider and passes it to the matching static setter,
 * which writes the fragment's field directly. The static setters can also be called on their own
 * with a ready value, without any provider.
 */
package com.velmebex.express.placeorder;

import com.velmebex.split.ThViewVisibilitySwitch;
import com.velmebex.express.placeorder.api.ServiceAndChargeApi;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrintOrderServiceFragment_MembersInjector implements MembersInjector<PrintOrderServiceFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<ServiceAndChargeApi> serviceAndChargeApiProvider;

  private final Provider<ThViewVisibilitySwitch> visibilitySwitchProvider;

  public PrintOrderServiceFragment_MembersInjector(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ServiceAndChargeApi> serviceAndChargeApiProvider,
      Provider<ThViewVisibilitySwitch> visibilitySwitchProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.serviceAndChargeApiProvider = serviceAndChargeApiProvider;
    this.visibilitySwitchProvider = visibilitySwitchProvider;
  }

  public static MembersInjector<PrintOrderServiceFragment> create(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ServiceAndChargeApi> serviceAndChargeApiProvider,
      Provider<ThViewVisibilitySwitch> visibilitySwitchProvider) {
    return new PrintOrderServiceFragment_MembersInjector(userCacheServiceProvider, serviceAndChargeApiProvider, visibilitySwitchProvider);
  }

  @Override
  public void injectMembers(PrintOrderServiceFragment instance) {
    // Providers are read in the order user cache, service-and-charge API, visibility switch, and
    // they are read again on every call. A fragment injected twice therefore gets whatever the
    // providers return the second time.
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectServiceAndChargeApi(instance, serviceAndChargeApiProvider.get());
    injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
  }

  public static void injectUserCacheService(PrintOrderServiceFragment instance,
      UserCacheService userCacheService) {
    // This is a plain field write from the same package, so the fragment's field must not be
    // private. A null value is stored as it is, with no check.
    instance.userCacheService = userCacheService;
  }

  public static void injectServiceAndChargeApi(PrintOrderServiceFragment instance,
      ServiceAndChargeApi serviceAndChargeApi) {
    instance.serviceAndChargeApi = serviceAndChargeApi;
  }

  public static void injectVisibilitySwitch(PrintOrderServiceFragment instance,
      ThViewVisibilitySwitch visibilitySwitch) {
    instance.visibilitySwitch = visibilitySwitch;
  }
}

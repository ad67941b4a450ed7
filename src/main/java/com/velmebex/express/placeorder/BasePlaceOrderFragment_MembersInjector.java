/*
 * Injects the three fields of a BasePlaceOrderFragment: receiveServiceApi, userCacheService and
 * visibilitySwitch. Their providers are stored once when the injector is built. Each injectMembers
 * call reads every provider and passes the value to a public static setter, which assigns the
 * field directly.
 */
package com.velmebex.express.placeorder;

import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.placeorder.api.ReceiveServiceApi;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePlaceOrderFragment_MembersInjector implements MembersInjector<BasePlaceOrderFragment> {
  private final Provider<ReceiveServiceApi> receiveServiceApiProvider;

  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  public BasePlaceOrderFragment_MembersInjector(
      Provider<ReceiveServiceApi> receiveServiceApiProvider,
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    this.receiveServiceApiProvider = receiveServiceApiProvider;
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.visibilitySwitchProvider = visibilitySwitchProvider;
  }

  public static MembersInjector<BasePlaceOrderFragment> create(
      Provider<ReceiveServiceApi> receiveServiceApiProvider,
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    // Arguments go in the same order as the constructor's parameters. All three have different
    // types, so a mix-up fails to compile instead of crossing fields.
    return new BasePlaceOrderFragment_MembersInjector(receiveServiceApiProvider, userCacheServiceProvider, visibilitySwitchProvider);
  }

  @Override
  public void injectMembers(BasePlaceOrderFragment instance) {
    // Fields are set in this fixed order, one provider read per field. A provider that creates its
    // value on demand therefore runs before the ones below it.
    injectReceiveServiceApi(instance, receiveServiceApiProvider.get());
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
  }

  public static void injectReceiveServiceApi(BasePlaceOrderFragment instance,
      ReceiveServiceApi receiveServiceApi) {
    instance.receiveServiceApi = receiveServiceApi;
  }

  public static void injectUserCacheService(BasePlaceOrderFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  /**
   * This field takes a ViewVisibilitySwitch from the main api package. NewDeliveryFragment's
   * setter takes ThViewVisibilitySwitch instead, so the two are not interchangeable.
   */
  public static void injectVisibilitySwitch(BasePlaceOrderFragment instance,
      ViewVisibilitySwitch visibilitySwitch) {
    instance.visibilitySwitch = visibilitySwitch;
  }
}

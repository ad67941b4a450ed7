/*
 * Fills three fields of a BasePrintOrderFragment, each from its own provider: the user cache
 * service, a visibility switch and the print order API. injectMembers draws from all three
 * providers once per call and assigns them in a fixed order. The static setters let a single field
 * be assigned on its own.
 */
package com.velmebex.express.order.print;

import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.placeorder.api.PrintOrderServiceApi;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePrintOrderFragment_MembersInjector implements MembersInjector<BasePrintOrderFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  private final Provider<PrintOrderServiceApi> printServiceApiProvider;

  /**
   * The constructor keeps providers rather than values, so nothing is resolved until injectMembers
   * runs.
   */
  public BasePrintOrderFragment_MembersInjector(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<PrintOrderServiceApi> printServiceApiProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.visibilitySwitchProvider = visibilitySwitchProvider;
    this.printServiceApiProvider = printServiceApiProvider;
  }

  public static MembersInjector<BasePrintOrderFragment> create(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<PrintOrderServiceApi> printServiceApiProvider) {
    return new BasePrintOrderFragment_MembersInjector(userCacheServiceProvider, visibilitySwitchProvider, printServiceApiProvider);
  }

  @Override
  public void injectMembers(BasePrintOrderFragment instance) {
    // Assignments run in this order. If a provider throws, the fields before it are already set
    // and the fields after it stay untouched.
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
    injectPrintServiceApi(instance, printServiceApiProvider.get());
  }

  public static void injectUserCacheService(BasePrintOrderFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  public static void injectVisibilitySwitch(BasePrintOrderFragment instance,
      ViewVisibilitySwitch visibilitySwitch) {
    instance.visibilitySwitch = visibilitySwitch;
  }

  public static void injectPrintServiceApi(BasePrintOrderFragment instance,
      PrintOrderServiceApi printServiceApi) {
    // Like the other two setters, this writes the field directly with no null check and replaces
    // any previous value.
    instance.printServiceApi = printServiceApi;
  }
}

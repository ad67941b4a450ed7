/*
 * Sets a NewDeliveryFragment's userCacheService field from a provider stored at construction.
 * injectMembers reads that provider on each call and assigns the result through the static setter.
 */
package com.velmebex.express.placeorder;

import com.velmebex.express.user.api.UserCacheService;
import com.velmebex.split.ThViewVisibilitySwitch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewDeliveryFragment_MembersInjector implements MembersInjector<NewDeliveryFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  public NewDeliveryFragment_MembersInjector(
      Provider<UserCacheService> userCacheServiceProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
  }

  public static MembersInjector<NewDeliveryFragment> create(
      Provider<UserCacheService> userCacheServiceProvider) {
    return new NewDeliveryFragment_MembersInjector(userCacheServiceProvider);
  }

  @Override
  public void injectMembers(NewDeliveryFragment instance) {
    // This is the only field injectMembers fills. visibilitySwitch is left as the fragment holds
    // it.
    injectUserCacheService(instance, userCacheServiceProvider.get());
  }

  public static void injectUserCacheService(NewDeliveryFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  /**
   * Assigns visibilitySwitch only when a caller invokes it directly with a ThViewVisibilitySwitch.
   * injectMembers never reaches this setter.
   */
  public static void injectVisibilitySwitch(NewDeliveryFragment instance,
      ThViewVisibilitySwitch visibilitySwitch) {
    instance.visibilitySwitch = visibilitySwitch;
  }
}

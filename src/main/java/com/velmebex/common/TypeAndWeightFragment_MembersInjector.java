/*
 * Fills three fields of an existing TypeAndWeightFragment: injectMembers draws from each provider
 * in turn and hands the value to a static setter that assigns the field directly. Both
 * userCacheService and resourceService are filled from UserCacheService providers. Because these
 * are two separate providers, the fields hold the same object only if both providers return it.
 */
package com.velmebex.common;

import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TypeAndWeightFragment_MembersInjector implements MembersInjector<TypeAndWeightFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  /**
   * This provider has the same type as the one above, and its value goes into the fragment's
   * resourceService field.
   */
  private final Provider<UserCacheService> resourceServiceProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  public TypeAndWeightFragment_MembersInjector(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<UserCacheService> resourceServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.resourceServiceProvider = resourceServiceProvider;
    this.visibilitySwitchProvider = visibilitySwitchProvider;
  }

  public static MembersInjector<TypeAndWeightFragment> create(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<UserCacheService> resourceServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    // Argument order matters here: the first two parameters share a type, so swapping them still
    // compiles but swaps the fields they fill.
    return new TypeAndWeightFragment_MembersInjector(userCacheServiceProvider, resourceServiceProvider, visibilitySwitchProvider);
  }

  @Override
  public void injectMembers(TypeAndWeightFragment instance) {
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectResourceService(instance, resourceServiceProvider.get());
    injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
  }

  public static void injectUserCacheService(TypeAndWeightFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  public static void injectResourceService(TypeAndWeightFragment instance,
      UserCacheService resourceService) {
    instance.resourceService = resourceService;
  }

  public static void injectVisibilitySwitch(TypeAndWeightFragment instance,
      ViewVisibilitySwitch visibilitySwitch) {
    instance.visibilitySwitch = visibilitySwitch;
  }
}

/*
 * Fills three fields of a StandardPriceFragment from Dagger providers: userCacheService,
 * resourceService and visibilitySwitch. The constructor only stores the providers and does not
 * request any value. injectMembers asks each provider for a value when it runs and hands it to the
 * matching static setter. The setters are public and static, so code can also set one field with
 * an object it already holds.
 */
package com.velmebex.common.estimate;

import com.velmebex.configuration.api.ResourceService;
import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StandardPriceFragment_MembersInjector implements MembersInjector<StandardPriceFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<ResourceService> resourceServiceProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  public StandardPriceFragment_MembersInjector(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ResourceService> resourceServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.resourceServiceProvider = resourceServiceProvider;
    this.visibilitySwitchProvider = visibilitySwitchProvider;
  }

  public static MembersInjector<StandardPriceFragment> create(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ResourceService> resourceServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    return new StandardPriceFragment_MembersInjector(userCacheServiceProvider, resourceServiceProvider, visibilitySwitchProvider);
  }

  // Resolves and assigns the fields one after another in a fixed order: user cache, then
  // resources, then visibility switch. If a provider throws, the fields before it are already set
  // and the ones after it keep their previous values.
  @Override
  public void injectMembers(StandardPriceFragment instance) {
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectResourceService(instance, resourceServiceProvider.get());
    injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
  }

  // Assigns directly with no null check, so the fragment's field must be visible from this
  // package.
  public static void injectUserCacheService(StandardPriceFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  public static void injectResourceService(StandardPriceFragment instance,
      ResourceService resourceService) {
    instance.resourceService = resourceService;
  }

  public static void injectVisibilitySwitch(StandardPriceFragment instance,
      ViewVisibilitySwitch visibilitySwitch) {
    instance.visibilitySwitch = visibilitySwitch;
  }
}

/*
 * Fills the two injected fields of a SetPasswordFragment, the user cache service and the
 * visibility switch, from Dagger providers stored at construction. injectMembers resolves each
 * provider and passes the value to a static setter that assigns the field directly; the setters
 * can also be used on their own.
 */
package com.velmebex.express.login;

import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SetPasswordFragment_MembersInjector implements MembersInjector {
  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  public SetPasswordFragment_MembersInjector(Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.visibilitySwitchProvider = visibilitySwitchProvider;
  }

  public static MembersInjector create(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    return new SetPasswordFragment_MembersInjector(userCacheServiceProvider, visibilitySwitchProvider);
  }

  // Raw MembersInjector entry point; the cast throws ClassCastException for any object that is not
  // a SetPasswordFragment.
  public void injectMembers(Object o) {
    injectMembers((SetPasswordFragment) o);
  }

  // User cache first, then visibility switch; if the first provider throws, the switch is never
  // set.
  public void injectMembers(SetPasswordFragment instance) {
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
  }

  // Direct field assignment, so the field must stay non-private and match the signature string.
  @InjectedFieldSignature("com.velmebex.express.login.SetPasswordFragment.userCacheService")
  public static void injectUserCacheService(SetPasswordFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  @InjectedFieldSignature("com.velmebex.express.login.SetPasswordFragment.visibilitySwitch")
  public static void injectVisibilitySwitch(SetPasswordFragment instance,
      ViewVisibilitySwitch visibilitySwitch) {
    instance.visibilitySwitch = visibilitySwitch;
  }
}

/*
 * Fills the five injected fields of a BLoginFragment from Dagger providers. The constructor, or
 * the static create factory, stores one Provider per dependency. injectMembers then calls get on
 * each provider in a fixed order and passes each result to a static setter that writes the
 * matching field directly. The setters can also be called on their own. Each one is marked with
 * the full name of the field it writes.
 */
package com.velmebex.express.login;

import com.velmebex.creditpay.api.FcpCacheApi;
import com.velmebex.creditpay.api.FcpForeignApi;
import com.velmebex.express.main.api.IMainApi;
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
public final class BLoginFragment_MembersInjector implements MembersInjector {
  // Each provider is asked once per injectMembers call, so whether fields on two fragments share
  // an instance depends on how that provider was bound.
  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<IMainApi> mainApiProvider;

  private final Provider<FcpForeignApi> fcpForeignApiProvider;

  private final Provider<FcpCacheApi> fcpCacheApiProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  // Every parameter has a distinct type, so mixing up the order fails to compile rather than
  // crossing fields.
  public BLoginFragment_MembersInjector(Provider<UserCacheService> userCacheServiceProvider,
      Provider<IMainApi> mainApiProvider, Provider<FcpForeignApi> fcpForeignApiProvider,
      Provider<FcpCacheApi> fcpCacheApiProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.mainApiProvider = mainApiProvider;
    this.fcpForeignApiProvider = fcpForeignApiProvider;
    this.fcpCacheApiProvider = fcpCacheApiProvider;
    this.visibilitySwitchProvider = visibilitySwitchProvider;
  }

  // Static factory with the same argument order as the constructor; returns the raw
  // MembersInjector type.
  public static MembersInjector create(
      Provider<UserCacheService> userCacheServiceProvider, Provider<IMainApi> mainApiProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider, Provider<FcpCacheApi> fcpCacheApiProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    return new BLoginFragment_MembersInjector(userCacheServiceProvider, mainApiProvider, fcpForeignApiProvider, fcpCacheApiProvider, visibilitySwitchProvider);
  }

  // Raw entry point from the MembersInjector interface; the cast throws ClassCastException for
  // anything that is not a BLoginFragment.
  public void injectMembers(Object o) {
    injectMembers((BLoginFragment) o);
  }

  // Runs in order: user cache, main API, the two Fcp APIs, then the visibility switch. If a
  // provider throws, the fields after it stay unset.
  public void injectMembers(BLoginFragment instance) {
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectMainApi(instance, mainApiProvider.get());
    injectFcpForeignApi(instance, fcpForeignApiProvider.get());
    injectFcpCacheApi(instance, fcpCacheApiProvider.get());
    injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
  }

  // Assigns the field directly, so the field must not be private in BLoginFragment; renaming it
  // also means changing the signature string above.
  @InjectedFieldSignature("com.velmebex.express.login.BLoginFragment.userCacheService")
  public static void injectUserCacheService(BLoginFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  @InjectedFieldSignature("com.velmebex.express.login.BLoginFragment.mainApi")
  public static void injectMainApi(BLoginFragment instance, IMainApi mainApi) {
    instance.mainApi = mainApi;
  }

  @InjectedFieldSignature("com.velmebex.express.login.BLoginFragment.fcpForeignApi")
  public static void injectFcpForeignApi(BLoginFragment instance, FcpForeignApi fcpForeignApi) {
    instance.fcpForeignApi = fcpForeignApi;
  }

  @InjectedFieldSignature("com.velmebex.express.login.BLoginFragment.fcpCacheApi")
  public static void injectFcpCacheApi(BLoginFragment instance, FcpCacheApi fcpCacheApi) {
    instance.fcpCacheApi = fcpCacheApi;
  }

  @InjectedFieldSignature("com.velmebex.express.login.BLoginFragment.visibilitySwitch")
  public static void injectVisibilitySwitch(BLoginFragment instance,
      ViewVisibilitySwitch visibilitySwitch) {
    instance.visibilitySwitch = visibilitySwitch;
  }
}

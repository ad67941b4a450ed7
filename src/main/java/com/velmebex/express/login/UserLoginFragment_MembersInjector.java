/*
 * Fills the seven injected fields of a UserLoginFragment from Dagger providers. The providers are
 * kept by the constructor or the static create factory. On injectMembers, each provider is
 * resolved once and its value is passed to a static setter that writes the matching field
 * directly. The setters can be called separately, and each is tagged with the full name of the
 * field it writes.
 */
package com.velmebex.express.login;

import com.velmebex.creditpay.api.FcpCacheApi;
import com.velmebex.creditpay.api.FcpForeignApi;
import com.velmebex.express.flp.api.FlpForeignApi;
import com.velmebex.express.flp.api.WalletCacheApi;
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
public final class UserLoginFragment_MembersInjector implements MembersInjector {
  // Providers are only read inside injectMembers; storing them here resolves nothing, so binding
  // failures surface at injection time.
  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<IMainApi> mainApiProvider;

  private final Provider<FlpForeignApi> flpForeignApiProvider;

  private final Provider<WalletCacheApi> walletCacheApiProvider;

  private final Provider<FcpForeignApi> fcpForeignApiProvider;

  private final Provider<FcpCacheApi> fcpCacheApiProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  // All seven parameter types differ, so a reordered call fails to compile instead of wiring the
  // wrong dependency.
  public UserLoginFragment_MembersInjector(Provider<UserCacheService> userCacheServiceProvider,
      Provider<IMainApi> mainApiProvider, Provider<FlpForeignApi> flpForeignApiProvider,
      Provider<WalletCacheApi> walletCacheApiProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider, Provider<FcpCacheApi> fcpCacheApiProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.mainApiProvider = mainApiProvider;
    this.flpForeignApiProvider = flpForeignApiProvider;
    this.walletCacheApiProvider = walletCacheApiProvider;
    this.fcpForeignApiProvider = fcpForeignApiProvider;
    this.fcpCacheApiProvider = fcpCacheApiProvider;
    this.visibilitySwitchProvider = visibilitySwitchProvider;
  }

  // Static factory mirroring the constructor's argument order, returned as the raw MembersInjector
  // type.
  public static MembersInjector create(
      Provider<UserCacheService> userCacheServiceProvider, Provider<IMainApi> mainApiProvider,
      Provider<FlpForeignApi> flpForeignApiProvider,
      Provider<WalletCacheApi> walletCacheApiProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider, Provider<FcpCacheApi> fcpCacheApiProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    return new UserLoginFragment_MembersInjector(userCacheServiceProvider, mainApiProvider, flpForeignApiProvider, walletCacheApiProvider, fcpForeignApiProvider, fcpCacheApiProvider, visibilitySwitchProvider);
  }

  // Raw entry point from the MembersInjector interface; anything other than a UserLoginFragment
  // throws ClassCastException at the cast.
  public void injectMembers(Object o) {
    injectMembers((UserLoginFragment) o);
  }

  // Runs in order: user cache, main API, the two flp-package APIs, the two Fcp APIs, then the
  // visibility switch. A provider that throws leaves every later field unset.
  public void injectMembers(UserLoginFragment instance) {
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectMainApi(instance, mainApiProvider.get());
    injectFlpForeignApi(instance, flpForeignApiProvider.get());
    injectWalletCacheApi(instance, walletCacheApiProvider.get());
    injectFcpForeignApi(instance, fcpForeignApiProvider.get());
    injectFcpCacheApi(instance, fcpCacheApiProvider.get());
    injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
  }

  // Assigns the field directly, so UserLoginFragment must keep it non-private, and a rename must
  // update the signature string too.
  @InjectedFieldSignature("com.velmebex.express.login.UserLoginFragment.userCacheService")
  public static void injectUserCacheService(UserLoginFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  @InjectedFieldSignature("com.velmebex.express.login.UserLoginFragment.mainApi")
  public static void injectMainApi(UserLoginFragment instance, IMainApi mainApi) {
    instance.mainApi = mainApi;
  }

  @InjectedFieldSignature("com.velmebex.express.login.UserLoginFragment.flpForeignApi")
  public static void injectFlpForeignApi(UserLoginFragment instance, FlpForeignApi flpForeignApi) {
    instance.flpForeignApi = flpForeignApi;
  }

  @InjectedFieldSignature("com.velmebex.express.login.UserLoginFragment.walletCacheApi")
  public static void injectWalletCacheApi(UserLoginFragment instance,
      WalletCacheApi walletCacheApi) {
    instance.walletCacheApi = walletCacheApi;
  }

  @InjectedFieldSignature("com.velmebex.express.login.UserLoginFragment.fcpForeignApi")
  public static void injectFcpForeignApi(UserLoginFragment instance, FcpForeignApi fcpForeignApi) {
    instance.fcpForeignApi = fcpForeignApi;
  }

  @InjectedFieldSignature("com.velmebex.express.login.UserLoginFragment.fcpCacheApi")
  public static void injectFcpCacheApi(UserLoginFragment instance, FcpCacheApi fcpCacheApi) {
    instance.fcpCacheApi = fcpCacheApi;
  }

  // Last in the injection order, so visibilitySwitch is only set once every earlier provider has
  // succeeded.
  @InjectedFieldSignature("com.velmebex.express.login.UserLoginFragment.visibilitySwitch")
  public static void injectVisibilitySwitch(UserLoginFragment instance,
      ViewVisibilitySwitch visibilitySwitch) {
    instance.visibilitySwitch = visibilitySwitch;
  }
}

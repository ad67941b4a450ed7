/*
 * Fills the seven injected fields of an IndexFragment from Dagger providers. The providers are
 * stored by the constructor or by the static create factory. injectMembers pulls one value from
 * each provider and hands it to a static setter that assigns the matching field. The setters can
 * also be called individually. Each setter carries the full name of the field it writes, so that
 * name and the field stay in step.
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
public final class IndexFragment_MembersInjector implements MembersInjector {
  // One provider per injected field; each get call happens during injectMembers, not at
  // construction, so nothing is resolved until a fragment is injected.
  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<FlpForeignApi> flpForeignApiProvider;

  private final Provider<WalletCacheApi> walletCacheApiProvider;

  private final Provider<FcpForeignApi> fcpForeignApiProvider;

  private final Provider<FcpCacheApi> fcpCacheApiProvider;

  private final Provider<IMainApi> mainApiProvider;

  // The visibility switch comes first here, unlike the other login-fragment injectors. Every type
  // is distinct, so callers passing providers in another order get a compile error.
  public IndexFragment_MembersInjector(Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<FlpForeignApi> flpForeignApiProvider,
      Provider<WalletCacheApi> walletCacheApiProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider, Provider<FcpCacheApi> fcpCacheApiProvider,
      Provider<IMainApi> mainApiProvider) {
    this.visibilitySwitchProvider = visibilitySwitchProvider;
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.flpForeignApiProvider = flpForeignApiProvider;
    this.walletCacheApiProvider = walletCacheApiProvider;
    this.fcpForeignApiProvider = fcpForeignApiProvider;
    this.fcpCacheApiProvider = fcpCacheApiProvider;
    this.mainApiProvider = mainApiProvider;
  }

  // Same argument order as the constructor, returned as the raw MembersInjector type.
  public static MembersInjector create(
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<FlpForeignApi> flpForeignApiProvider,
      Provider<WalletCacheApi> walletCacheApiProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider, Provider<FcpCacheApi> fcpCacheApiProvider,
      Provider<IMainApi> mainApiProvider) {
    return new IndexFragment_MembersInjector(visibilitySwitchProvider, userCacheServiceProvider, flpForeignApiProvider, walletCacheApiProvider, fcpForeignApiProvider, fcpCacheApiProvider, mainApiProvider);
  }

  // Raw entry point from the MembersInjector interface; passing anything other than an
  // IndexFragment throws ClassCastException at the cast.
  public void injectMembers(Object o) {
    injectMembers((IndexFragment) o);
  }

  // Runs in order: visibility switch, user cache, the two flp-package APIs, the two Fcp APIs, then
  // main API. If a provider throws, later fields are left unset.
  public void injectMembers(IndexFragment instance) {
    injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectFlpForeignApi(instance, flpForeignApiProvider.get());
    injectWalletCacheApi(instance, walletCacheApiProvider.get());
    injectFcpForeignApi(instance, fcpForeignApiProvider.get());
    injectFcpCacheApi(instance, fcpCacheApiProvider.get());
    injectMainApi(instance, mainApiProvider.get());
  }

  // Assigns the field directly, so IndexFragment must keep it non-private; the signature string
  // must name the field exactly.
  @InjectedFieldSignature("com.velmebex.express.login.IndexFragment.visibilitySwitch")
  public static void injectVisibilitySwitch(IndexFragment instance,
      ViewVisibilitySwitch visibilitySwitch) {
    instance.visibilitySwitch = visibilitySwitch;
  }

  @InjectedFieldSignature("com.velmebex.express.login.IndexFragment.userCacheService")
  public static void injectUserCacheService(IndexFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  @InjectedFieldSignature("com.velmebex.express.login.IndexFragment.flpForeignApi")
  public static void injectFlpForeignApi(IndexFragment instance, FlpForeignApi flpForeignApi) {
    instance.flpForeignApi = flpForeignApi;
  }

  @InjectedFieldSignature("com.velmebex.express.login.IndexFragment.walletCacheApi")
  public static void injectWalletCacheApi(IndexFragment instance, WalletCacheApi walletCacheApi) {
    instance.walletCacheApi = walletCacheApi;
  }

  @InjectedFieldSignature("com.velmebex.express.login.IndexFragment.fcpForeignApi")
  public static void injectFcpForeignApi(IndexFragment instance, FcpForeignApi fcpForeignApi) {
    instance.fcpForeignApi = fcpForeignApi;
  }

  @InjectedFieldSignature("com.velmebex.express.login.IndexFragment.fcpCacheApi")
  public static void injectFcpCacheApi(IndexFragment instance, FcpCacheApi fcpCacheApi) {
    instance.fcpCacheApi = fcpCacheApi;
  }

  // Last setter in the injection order, so mainApi is the final field to become non-default during
  // injectMembers.
  @InjectedFieldSignature("com.velmebex.express.login.IndexFragment.mainApi")
  public static void injectMainApi(IndexFragment instance, IMainApi mainApi) {
    instance.mainApi = mainApi;
  }
}

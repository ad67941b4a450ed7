/*
 * Dagger members injector that fills six fields of a RegisterFragment with a UserCacheService,
 * ReLogin, FlpForeignApi, WalletCacheApi, IMainApi and ViewVisibilitySwitch. Each field has its
 * own provider, captured once at construction. injectMembers asks every provider for a value and
 * passes it to a matching static setter, and each setter can also be called alone to set just that
 * field.
 */
package com.velmebex.express.register;

import com.velmebex.express.flp.api.FlpForeignApi;
import com.velmebex.express.flp.api.WalletCacheApi;
import com.velmebex.express.main.api.IMainApi;
import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.session.ReLogin;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<ReLogin> reLoginProvider;

  private final Provider<FlpForeignApi> flpForeignApiProvider;

  private final Provider<WalletCacheApi> walletCacheApiProvider;

  private final Provider<IMainApi> mainApiProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  /**
   * Providers are stored, not called, so nothing is resolved until injectMembers runs; the
   * parameter order must match the order create passes them in.
   */
  public RegisterFragment_MembersInjector(Provider<UserCacheService> userCacheServiceProvider,
      Provider<ReLogin> reLoginProvider, Provider<FlpForeignApi> flpForeignApiProvider,
      Provider<WalletCacheApi> walletCacheApiProvider, Provider<IMainApi> mainApiProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.reLoginProvider = reLoginProvider;
    this.flpForeignApiProvider = flpForeignApiProvider;
    this.walletCacheApiProvider = walletCacheApiProvider;
    this.mainApiProvider = mainApiProvider;
    this.visibilitySwitchProvider = visibilitySwitchProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, forwarding its six providers in
   * the same order as the constructor.
   */
  public static MembersInjector<RegisterFragment> create(
      Provider<UserCacheService> userCacheServiceProvider, Provider<ReLogin> reLoginProvider,
      Provider<FlpForeignApi> flpForeignApiProvider,
      Provider<WalletCacheApi> walletCacheApiProvider, Provider<IMainApi> mainApiProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    return new RegisterFragment_MembersInjector(userCacheServiceProvider, reLoginProvider, flpForeignApiProvider, walletCacheApiProvider, mainApiProvider, visibilitySwitchProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // Each get runs right before its setter, in field order, so a provider that throws leaves the
    // earlier fields set and the later ones untouched.
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectReLogin(instance, reLoginProvider.get());
    injectFlpForeignApi(instance, flpForeignApiProvider.get());
    injectWalletCacheApi(instance, walletCacheApiProvider.get());
    injectMainApi(instance, mainApiProvider.get());
    injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
  }

  /**
   * The static setters write package-visible fields directly with no null check, so a null from a
   * provider is stored as it is.
   */
  public static void injectUserCacheService(RegisterFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  public static void injectReLogin(RegisterFragment instance, ReLogin reLogin) {
    instance.reLogin = reLogin;
  }

  public static void injectFlpForeignApi(RegisterFragment instance, FlpForeignApi flpForeignApi) {
    instance.flpForeignApi = flpForeignApi;
  }

  public static void injectWalletCacheApi(RegisterFragment instance,
      WalletCacheApi walletCacheApi) {
    instance.walletCacheApi = walletCacheApi;
  }

  public static void injectMainApi(RegisterFragment instance, IMainApi mainApi) {
    instance.mainApi = mainApi;
  }

  public static void injectVisibilitySwitch(RegisterFragment instance,
      ViewVisibilitySwitch visibilitySwitch) {
    instance.visibilitySwitch = visibilitySwitch;
  }
}

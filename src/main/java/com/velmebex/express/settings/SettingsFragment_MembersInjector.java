/*
 * Injects seven dependencies into a SettingsFragment that has already been built. The constructor
 * and create() take one provider per field in a fixed order; injectMembers reads each provider
 * once and passes the value to a static setter that writes the field directly. Nothing is cached
 * between calls, and the providers themselves are not checked for null.
 */
package com.velmebex.express.settings;

import com.velmebex.creditpay.api.FcpCacheApi;
import com.velmebex.creditpay.api.FcpForeignApi;
import com.velmebex.express.flp.api.FlpForeignApi;
import com.velmebex.express.flp.api.WalletCacheApi;
import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.session.api.IReLogin;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<FlpForeignApi> flpForeignApiProvider;

  private final Provider<WalletCacheApi> walletCacheApiProvider;

  private final Provider<IReLogin> reLoginProvider;

  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<FcpForeignApi> fcpForeignApiProvider;

  private final Provider<FcpCacheApi> fcpCacheApiProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  /**
   * Each parameter has a distinct provider type, so passing arguments in the wrong order fails to
   * compile instead of mixing up fields.
   */
  public SettingsFragment_MembersInjector(Provider<FlpForeignApi> flpForeignApiProvider,
      Provider<WalletCacheApi> walletCacheApiProvider, Provider<IReLogin> reLoginProvider,
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider, Provider<FcpCacheApi> fcpCacheApiProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    // Providers are only stored here; none is asked for a value until injectMembers runs.
    this.flpForeignApiProvider = flpForeignApiProvider;
    this.walletCacheApiProvider = walletCacheApiProvider;
    this.reLoginProvider = reLoginProvider;
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.fcpForeignApiProvider = fcpForeignApiProvider;
    this.fcpCacheApiProvider = fcpCacheApiProvider;
    this.visibilitySwitchProvider = visibilitySwitchProvider;
  }

  /**
   * Static entry point that returns the injector typed as MembersInjector<SettingsFragment>; it
   * only forwards to the constructor.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<FlpForeignApi> flpForeignApiProvider,
      Provider<WalletCacheApi> walletCacheApiProvider, Provider<IReLogin> reLoginProvider,
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider, Provider<FcpCacheApi> fcpCacheApiProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
    return new SettingsFragment_MembersInjector(flpForeignApiProvider, walletCacheApiProvider, reLoginProvider, userCacheServiceProvider, fcpForeignApiProvider, fcpCacheApiProvider, visibilitySwitchProvider);
  }

  /**
   * Providers are read in declaration order, one get() each; if a provider throws, the fields set
   * before it keep their new values and the rest keep their old ones.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectFlpForeignApi(instance, flpForeignApiProvider.get());
    injectWalletCacheApi(instance, walletCacheApiProvider.get());
    // The field receives the IReLogin interface; which implementation arrives depends on what the
    // provider supplies, not on this class.
    injectReLogin(instance, reLoginProvider.get());
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectFcpForeignApi(instance, fcpForeignApiProvider.get());
    injectFcpCacheApi(instance, fcpCacheApiProvider.get());
    injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
  }

  /**
   * Each static setter writes a field that must not be private, with no null check, so a null from
   * a provider is stored as is.
   */
  public static void injectFlpForeignApi(SettingsFragment instance, FlpForeignApi flpForeignApi) {
    instance.flpForeignApi = flpForeignApi;
  }

  public static void injectWalletCacheApi(SettingsFragment instance,
      WalletCacheApi walletCacheApi) {
    instance.walletCacheApi = walletCacheApi;
  }

  public static void injectReLogin(SettingsFragment instance, IReLogin reLogin) {
    instance.reLogin = reLogin;
  }

  public static void injectUserCacheService(SettingsFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  public static void injectFcpForeignApi(SettingsFragment instance, FcpForeignApi fcpForeignApi) {
    instance.fcpForeignApi = fcpForeignApi;
  }

  public static void injectFcpCacheApi(SettingsFragment instance, FcpCacheApi fcpCacheApi) {
    instance.fcpCacheApi = fcpCacheApi;
  }

  public static void injectVisibilitySwitch(SettingsFragment instance,
      ViewVisibilitySwitch visibilitySwitch) {
    instance.visibilitySwitch = visibilitySwitch;
  }
}

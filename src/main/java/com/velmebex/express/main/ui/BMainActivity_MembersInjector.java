/*
 * Fills a BMainActivity's injected fields from fifteen providers kept since construction.
 * injectMembers first hands the eleven BaseMainActivity fields to MainActivity_MembersInjector's
 * static setters, then runs this class's four setters with a second set of fragment providers.
 * Each injectMembers call asks every provider again, so sharing of objects depends on the
 * providers, not on this class. Where both phases write the same field, the value from the second
 * phase is the one kept.
 */
package com.velmebex.express.main.ui;

import com.velmebex.express.launcher.api.ILauncherApi;
import com.velmebex.express.login.api.ILoginApi;
import com.velmebex.express.main.api.ViewVisibilitySwitch;
import app.fragment.BaseAppFragment;
import app.fragment.LocationFragmentBase;
import app.fragment.PhotoPermissionFragment;
import app.fragment.IndexFragmentBase;
import com.velmebex.express.parcel.query.api.ParcelQueryApi;
import com.velmebex.express.scheme.api.SchemeService;
import com.velmebex.express.session.api.ISessionApi;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields BMainActivity inherits from BaseMainActivity, then the four fragment fields through
 * the BMainActivity-typed setters below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BMainActivity_MembersInjector implements MembersInjector<BMainActivity> {
  // The first eleven providers match MainActivity_MembersInjector's fields one for one and feed
  // the inherited fields.
  private final Provider<ParcelQueryApi> parcelQueryApiProvider;

  private final Provider<SchemeService> schemeServiceProvider;

  private final Provider<ILoginApi> loginApiProvider;

  private final Provider<ILauncherApi> launcherApiProvider;

  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<ISessionApi> sessionApiProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  // Feeds the first write of homeFragment, made through the BaseMainActivity-typed setter.
  private final Provider<LocationFragmentBase> homeFragmentProvider;

  private final Provider<BaseAppFragment> deliverFragmentProvider;

  private final Provider<IndexFragmentBase> recordFragmentProvider;

  private final Provider<PhotoPermissionFragment> mineFragmentProvider;

  // The four providers ending in 2 feed only the BMainActivity-typed setters and are read after
  // their unnumbered twins.
  private final Provider<LocationFragmentBase> homeFragmentProvider2;

  private final Provider<BaseAppFragment> deliverFragmentProvider2;

  private final Provider<IndexFragmentBase> recordFragmentProvider2;

  private final Provider<PhotoPermissionFragment> mineFragmentProvider2;

  // Stores the providers without calling them; no object is built until injectMembers runs.
  public BMainActivity_MembersInjector(Provider<ParcelQueryApi> parcelQueryApiProvider,
      Provider<SchemeService> schemeServiceProvider, Provider<ILoginApi> loginApiProvider,
      Provider<ILauncherApi> launcherApiProvider,
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ISessionApi> sessionApiProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<LocationFragmentBase> homeFragmentProvider,
      Provider<BaseAppFragment> deliverFragmentProvider,
      Provider<IndexFragmentBase> recordFragmentProvider,
      Provider<PhotoPermissionFragment> mineFragmentProvider,
      Provider<LocationFragmentBase> homeFragmentProvider2,
      Provider<BaseAppFragment> deliverFragmentProvider2,
      Provider<IndexFragmentBase> recordFragmentProvider2,
      Provider<PhotoPermissionFragment> mineFragmentProvider2) {
    // Plain assignments in parameter order; a null provider is accepted here and fails with
    // NullPointerException only when injectMembers calls get() on it.
    this.parcelQueryApiProvider = parcelQueryApiProvider;
    this.schemeServiceProvider = schemeServiceProvider;
    this.loginApiProvider = loginApiProvider;
    this.launcherApiProvider = launcherApiProvider;
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.sessionApiProvider = sessionApiProvider;
    this.visibilitySwitchProvider = visibilitySwitchProvider;
    this.homeFragmentProvider = homeFragmentProvider;
    this.deliverFragmentProvider = deliverFragmentProvider;
    this.recordFragmentProvider = recordFragmentProvider;
    this.mineFragmentProvider = mineFragmentProvider;
    this.homeFragmentProvider2 = homeFragmentProvider2;
    this.deliverFragmentProvider2 = deliverFragmentProvider2;
    this.recordFragmentProvider2 = recordFragmentProvider2;
    this.mineFragmentProvider2 = mineFragmentProvider2;
  }

  public static MembersInjector<BMainActivity> create(
      Provider<ParcelQueryApi> parcelQueryApiProvider,
      Provider<SchemeService> schemeServiceProvider, Provider<ILoginApi> loginApiProvider,
      Provider<ILauncherApi> launcherApiProvider,
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ISessionApi> sessionApiProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<LocationFragmentBase> homeFragmentProvider,
      Provider<BaseAppFragment> deliverFragmentProvider,
      Provider<IndexFragmentBase> recordFragmentProvider,
      Provider<PhotoPermissionFragment> mineFragmentProvider,
      Provider<LocationFragmentBase> homeFragmentProvider2,
      Provider<BaseAppFragment> deliverFragmentProvider2,
      Provider<IndexFragmentBase> recordFragmentProvider2,
      Provider<PhotoPermissionFragment> mineFragmentProvider2) {
    // Argument order must match the constructor exactly. Four pairs share a type, such as the two
    // LocationFragmentBase providers, so a swapped pair still compiles and wires the wrong
    // provider.
    return new BMainActivity_MembersInjector(parcelQueryApiProvider, schemeServiceProvider, loginApiProvider, launcherApiProvider, userCacheServiceProvider, sessionApiProvider, visibilitySwitchProvider, homeFragmentProvider, deliverFragmentProvider, recordFragmentProvider, mineFragmentProvider, homeFragmentProvider2, deliverFragmentProvider2, recordFragmentProvider2, mineFragmentProvider2);
  }

  // Each get() is called once per injection, in the order below; a provider that throws leaves the
  // fields set so far in place and the rest untouched.
  @Override
  public void injectMembers(BMainActivity instance) {
    // These calls use MainActivity_MembersInjector's public static setters, which take
    // BaseMainActivity, so they write the fields as BaseMainActivity declares them.
    MainActivity_MembersInjector.injectParcelQueryApi(instance, parcelQueryApiProvider.get());
    MainActivity_MembersInjector.injectSchemeService(instance, schemeServiceProvider.get());
    MainActivity_MembersInjector.injectLoginApi(instance, loginApiProvider.get());
    MainActivity_MembersInjector.injectLauncherApi(instance, launcherApiProvider.get());
    MainActivity_MembersInjector.injectUserCacheService(instance, userCacheServiceProvider.get());
    MainActivity_MembersInjector.injectSessionApi(instance, sessionApiProvider.get());
    MainActivity_MembersInjector.injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
    // The four fragment fields get their first value here, from the unnumbered providers.
    MainActivity_MembersInjector.injectHomeFragment(instance, homeFragmentProvider.get());
    MainActivity_MembersInjector.injectDeliverFragment(instance, deliverFragmentProvider.get());
    MainActivity_MembersInjector.injectRecordFragment(instance, recordFragmentProvider.get());
    MainActivity_MembersInjector.injectMineFragment(instance, mineFragmentProvider.get());
    // Java resolves instance.homeFragment by the static type BMainActivity, so these writes reach
    // a field BMainActivity declares itself if there is one, and otherwise overwrite the inherited
    // field set a few lines above.
    injectHomeFragment(instance, homeFragmentProvider2.get());
    injectDeliverFragment(instance, deliverFragmentProvider2.get());
    injectRecordFragment(instance, recordFragmentProvider2.get());
    injectMineFragment(instance, mineFragmentProvider2.get());
  }

  // A direct field write with no null check; a null from the provider is stored as is.
  public static void injectHomeFragment(BMainActivity instance,
      LocationFragmentBase homeFragment) {
    instance.homeFragment = homeFragment;
  }

  // Public static, so any caller in reach can set this one field without a provider or an injector
  // instance.
  public static void injectDeliverFragment(BMainActivity instance,
      BaseAppFragment deliverFragment) {
    instance.deliverFragment = deliverFragment;
  }

  // The parameter type matches the provider's IndexFragmentBase, so a subclass instance fits and a
  // wider type will not compile.
  public static void injectRecordFragment(BMainActivity instance,
      IndexFragmentBase recordFragment) {
    instance.recordFragment = recordFragment;
  }

  // Last write of injectMembers; once it returns, all fifteen provider results have been stored.
  public static void injectMineFragment(BMainActivity instance,
      PhotoPermissionFragment mineFragment) {
    instance.mineFragment = mineFragment;
  }
}

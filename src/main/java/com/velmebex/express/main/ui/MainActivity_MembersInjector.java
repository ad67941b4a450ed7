/*
 * Sets the dependency fields of any BaseMainActivity, subclasses included, from providers kept
 * since construction. injectMembers asks each provider once per call and writes each result
 * through a public static setter for that field, in declaration order. The setters hold no state
 * and can be called alone, which BMainActivity_MembersInjector does for inherited fields before it
 * applies its own fragment values.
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
 * Sets eleven BaseMainActivity fields from providers. The setters are public static, so subclass
 * injectors such as BMainActivity_MembersInjector reuse them for inherited fields.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<BaseMainActivity> {
  // Each provider is read on every injectMembers call; this class keeps no result between calls.
  private final Provider<ParcelQueryApi> parcelQueryApiProvider;

  private final Provider<SchemeService> schemeServiceProvider;

  private final Provider<ILoginApi> loginApiProvider;

  private final Provider<ILauncherApi> launcherApiProvider;

  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<ISessionApi> sessionApiProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  // The last four providers supply the fragment fields; their types must be assignable to those
  // fields, because the setters below assign directly.
  private final Provider<LocationFragmentBase> homeFragmentProvider;

  private final Provider<BaseAppFragment> deliverFragmentProvider;

  private final Provider<IndexFragmentBase> recordFragmentProvider;

  private final Provider<PhotoPermissionFragment> mineFragmentProvider;

  // Keeps the providers without calling them, so construction builds no dependency; nulls are not
  // checked here.
  public MainActivity_MembersInjector(Provider<ParcelQueryApi> parcelQueryApiProvider,
      Provider<SchemeService> schemeServiceProvider, Provider<ILoginApi> loginApiProvider,
      Provider<ILauncherApi> launcherApiProvider,
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ISessionApi> sessionApiProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<LocationFragmentBase> homeFragmentProvider,
      Provider<BaseAppFragment> deliverFragmentProvider,
      Provider<IndexFragmentBase> recordFragmentProvider,
      Provider<PhotoPermissionFragment> mineFragmentProvider) {
    // Plain assignments in parameter order; nothing is copied or wrapped.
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
  }

  // Parameters follow the constructor's order; generic types are invariant and all eleven differ,
  // so a call with arguments out of order fails to compile.
  public static MembersInjector<BaseMainActivity> create(
      Provider<ParcelQueryApi> parcelQueryApiProvider,
      Provider<SchemeService> schemeServiceProvider, Provider<ILoginApi> loginApiProvider,
      Provider<ILauncherApi> launcherApiProvider,
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ISessionApi> sessionApiProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<LocationFragmentBase> homeFragmentProvider,
      Provider<BaseAppFragment> deliverFragmentProvider,
      Provider<IndexFragmentBase> recordFragmentProvider,
      Provider<PhotoPermissionFragment> mineFragmentProvider) {
    return new MainActivity_MembersInjector(parcelQueryApiProvider, schemeServiceProvider, loginApiProvider, launcherApiProvider, userCacheServiceProvider, sessionApiProvider, visibilitySwitchProvider, homeFragmentProvider, deliverFragmentProvider, recordFragmentProvider, mineFragmentProvider);
  }

  // Accepts a BaseMainActivity or any subclass but sets only these eleven fields, so fields a
  // subclass adds stay unset unless its own injector fills them.
  @Override
  public void injectMembers(BaseMainActivity instance) {
    // A provider that throws stops the sequence, leaving earlier fields set and later ones as they
    // were.
    injectParcelQueryApi(instance, parcelQueryApiProvider.get());
    injectSchemeService(instance, schemeServiceProvider.get());
    injectLoginApi(instance, loginApiProvider.get());
    injectLauncherApi(instance, launcherApiProvider.get());
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectSessionApi(instance, sessionApiProvider.get());
    injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
    // The fragments come from providers like any other dependency, so whether a new fragment is
    // made each time depends on the provider's binding.
    injectHomeFragment(instance, homeFragmentProvider.get());
    injectDeliverFragment(instance, deliverFragmentProvider.get());
    injectRecordFragment(instance, recordFragmentProvider.get());
    injectMineFragment(instance, mineFragmentProvider.get());
  }

  // Each setter is one field write, with no null check and no return value.
  public static void injectParcelQueryApi(BaseMainActivity instance, ParcelQueryApi parcelQueryApi) {
    instance.parcelQueryApi = parcelQueryApi;
  }

  public static void injectSchemeService(BaseMainActivity instance, SchemeService schemeService) {
    instance.schemeService = schemeService;
  }

  // Takes the ILoginApi directly, so a caller can set the field without a provider.
  public static void injectLoginApi(BaseMainActivity instance, ILoginApi loginApi) {
    instance.loginApi = loginApi;
  }

  public static void injectLauncherApi(BaseMainActivity instance, ILauncherApi launcherApi) {
    instance.launcherApi = launcherApi;
  }

  public static void injectUserCacheService(BaseMainActivity instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  public static void injectSessionApi(BaseMainActivity instance, ISessionApi sessionApi) {
    instance.sessionApi = sessionApi;
  }

  // The setter only stores visibilitySwitch and calls nothing on it.
  public static void injectVisibilitySwitch(BaseMainActivity instance,
      ViewVisibilitySwitch visibilitySwitch) {
    instance.visibilitySwitch = visibilitySwitch;
  }

  // Same name and shape as BMainActivity_MembersInjector.injectHomeFragment, but the
  // BaseMainActivity parameter makes it write the field as BaseMainActivity declares it.
  public static void injectHomeFragment(BaseMainActivity instance, LocationFragmentBase homeFragment) {
    instance.homeFragment = homeFragment;
  }

  public static void injectDeliverFragment(BaseMainActivity instance,
      BaseAppFragment deliverFragment) {
    instance.deliverFragment = deliverFragment;
  }

  public static void injectRecordFragment(BaseMainActivity instance,
      IndexFragmentBase recordFragment) {
    instance.recordFragment = recordFragment;
  }

  // Final write in injectMembers; after it, all eleven fields hold provider results.
  public static void injectMineFragment(BaseMainActivity instance,
      PhotoPermissionFragment mineFragment) {
    instance.mineFragment = mineFragment;
  }
}

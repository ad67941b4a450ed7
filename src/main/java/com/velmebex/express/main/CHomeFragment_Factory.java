/*
 * Builds CHomeFragment objects ready for use: get() constructs one with no arguments, then asks
 * each of five captured providers for a value and hands it to a static setter that stores it on
 * the fragment. The constructor or create() stores the providers once and only reads them
 * afterwards. One factory can therefore build many fragments, and each fragment gets whatever its
 * providers return at that moment.
 */
package com.velmebex.express.main;

import com.velmebex.common.HomeFragment_MembersInjector;
import com.velmebex.express.api.MaterialActionApi;
import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.parcel.query.api.ParcelQueryApi;
import com.velmebex.express.scheme.api.SchemeService;
import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CHomeFragment and sets five fields through the setters of
 * com.velmebex.common.HomeFragment_MembersInjector, not through an injector specific to
 * CHomeFragment.
 */
public final class CHomeFragment_Factory implements Factory<CHomeFragment> {
  /**
   * Source of the value passed to injectMParcelQueryApi; each of the other four provider fields
   * pairs with the setter of the same stem.
   */
  private final Provider<ParcelQueryApi> mParcelQueryApiProvider;

  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  private final Provider<SchemeService> schemeServiceProvider;

  private final Provider<MaterialActionApi> materialActionApiProvider;

  public CHomeFragment_Factory(Provider<ParcelQueryApi> mParcelQueryApiProvider,
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<SchemeService> schemeServiceProvider,
      Provider<MaterialActionApi> materialActionApiProvider) {
    this.mParcelQueryApiProvider = mParcelQueryApiProvider;
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.visibilitySwitchProvider = visibilitySwitchProvider;
    this.schemeServiceProvider = schemeServiceProvider;
    this.materialActionApiProvider = materialActionApiProvider;
  }

  @Override
  public CHomeFragment get() {
    // Five setter calls follow, one per provider, in the order the constructor takes them; none of
    // these services reaches the fragment's no-argument constructor, so a dropped call leaves that
    // service unset by this factory.
    CHomeFragment instance = newInstance();
    HomeFragment_MembersInjector.injectMParcelQueryApi(instance, mParcelQueryApiProvider.get());
    HomeFragment_MembersInjector.injectUserCacheService(instance, userCacheServiceProvider.get());
    HomeFragment_MembersInjector.injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
    HomeFragment_MembersInjector.injectSchemeService(instance, schemeServiceProvider.get());
    HomeFragment_MembersInjector.injectMaterialActionApi(instance, materialActionApiProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same parameter order as the constructor; the five provider types
   * all differ, so passing them in the wrong order fails to compile.
   */
  public static CHomeFragment_Factory create(Provider<ParcelQueryApi> mParcelQueryApiProvider,
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<SchemeService> schemeServiceProvider,
      Provider<MaterialActionApi> materialActionApiProvider) {
    return new CHomeFragment_Factory(mParcelQueryApiProvider, userCacheServiceProvider, visibilitySwitchProvider, schemeServiceProvider, materialActionApiProvider);
  }

  public static CHomeFragment newInstance() {
    return new CHomeFragment();
  }
}

/*
 * Builds a fully injected HomeFragment: get() creates the fragment with its no-argument
 * constructor, then fills five fields through the static setters of HomeFragment_MembersInjector.
 * It draws one value from each held provider. This factory and that members injector list the same
 * five providers in the same order, in their fields, constructors and create methods.
 */
package com.velmebex.common;

import com.velmebex.express.api.MaterialActionApi;
import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.parcel.query.api.ParcelQueryApi;
import com.velmebex.express.scheme.api.SchemeService;
import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragment_Factory implements Factory<HomeFragment> {
  private final Provider<ParcelQueryApi> mParcelQueryApiProvider;

  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  private final Provider<SchemeService> schemeServiceProvider;

  private final Provider<MaterialActionApi> materialActionApiProvider;

  public HomeFragment_Factory(Provider<ParcelQueryApi> mParcelQueryApiProvider,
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
  public HomeFragment get() {
    // The fragment is constructed before any injection happens, so its constructor cannot rely on
    // any of the five fields because they are still unset at that point.
    HomeFragment instance = newInstance();
    // The setter casts this value to ParcelQueryApiImpl. If the bound ParcelQueryApi is any other
    // class, a ClassCastException is thrown before the remaining four fields are set.
    HomeFragment_MembersInjector.injectMParcelQueryApi(instance, mParcelQueryApiProvider.get());
    HomeFragment_MembersInjector.injectUserCacheService(instance, userCacheServiceProvider.get());
    HomeFragment_MembersInjector.injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
    // This setter likewise casts its argument, here to SchemeServiceImpl, before storing it.
    HomeFragment_MembersInjector.injectSchemeService(instance, schemeServiceProvider.get());
    HomeFragment_MembersInjector.injectMaterialActionApi(instance, materialActionApiProvider.get());
    return instance;
  }

  public static HomeFragment_Factory create(Provider<ParcelQueryApi> mParcelQueryApiProvider,
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<SchemeService> schemeServiceProvider,
      Provider<MaterialActionApi> materialActionApiProvider) {
    return new HomeFragment_Factory(mParcelQueryApiProvider, userCacheServiceProvider, visibilitySwitchProvider, schemeServiceProvider, materialActionApiProvider);
  }

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }
}

/*
 * Injects five dependencies into an existing HomeFragment: injectMembers draws one value from each
 * provider and passes it to a matching static setter, which writes the fragment field directly.
 * HomeFragment_Factory calls these same public static setters after constructing a fragment
 * itself. Two of the setters cast their argument to a concrete class before storing it.
 */
package com.velmebex.common;

import com.velmebex.express.api.MaterialActionApi;
import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.parcel.query.api.ParcelQueryApi;
import com.velmebex.express.scheme.api.SchemeService;
import com.velmebex.express.scheme.SchemeServiceImpl;
import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ParcelQueryApi> mParcelQueryApiProvider;

  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  private final Provider<SchemeService> schemeServiceProvider;

  private final Provider<MaterialActionApi> materialActionApiProvider;

  public HomeFragment_MembersInjector(Provider<ParcelQueryApi> mParcelQueryApiProvider,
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

  public static MembersInjector<HomeFragment> create(
      Provider<ParcelQueryApi> mParcelQueryApiProvider,
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<SchemeService> schemeServiceProvider,
      Provider<MaterialActionApi> materialActionApiProvider) {
    return new HomeFragment_MembersInjector(mParcelQueryApiProvider, userCacheServiceProvider, visibilitySwitchProvider, schemeServiceProvider, materialActionApiProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The providers are read in field order. If one throws, every field after it stays unset,
    // while the earlier fields keep their new values.
    injectMParcelQueryApi(instance, mParcelQueryApiProvider.get());
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
    injectSchemeService(instance, schemeServiceProvider.get());
    injectMaterialActionApi(instance, materialActionApiProvider.get());
  }

  public static void injectMParcelQueryApi(HomeFragment instance, ParcelQueryApi mParcelQueryApi) {
    // The provided ParcelQueryApi must be a ParcelQueryApiImpl, or any other implementation throws
    // ClassCastException here. A null value passes the cast and is stored.
    instance.mParcelQueryApi = (ParcelQueryApiImpl) mParcelQueryApi;
  }

  public static void injectUserCacheService(HomeFragment instance,
      UserCacheService userCacheService) {
    // This value is stored exactly as given, with no cast and no null check.
    instance.userCacheService = userCacheService;
  }

  public static void injectVisibilitySwitch(HomeFragment instance,
      ViewVisibilitySwitch visibilitySwitch) {
    instance.visibilitySwitch = visibilitySwitch;
  }

  public static void injectSchemeService(HomeFragment instance, SchemeService schemeService) {
    // The same rule applies as for the parcel query field: the SchemeService must be a
    // SchemeServiceImpl or null, or the cast throws ClassCastException.
    instance.schemeService = (SchemeServiceImpl) schemeService;
  }

  public static void injectMaterialActionApi(HomeFragment instance,
      MaterialActionApi materialActionApi) {
    instance.materialActionApi = materialActionApi;
  }
}

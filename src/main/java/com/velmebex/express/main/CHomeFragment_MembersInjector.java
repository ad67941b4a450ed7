/*
 * Injects five services into a CHomeFragment that was constructed elsewhere. Each assignment goes
 * through the static setters of com.velmebex.common.HomeFragment_MembersInjector.
 * CHomeFragment_Factory calls the same setters, so both paths set the same fields in the same
 * order. create() only captures the providers, and values are fetched inside injectMembers.
 */
package com.velmebex.express.main;

import com.velmebex.common.HomeFragment_MembersInjector;
import com.velmebex.express.api.MaterialActionApi;
import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.parcel.query.api.ParcelQueryApi;
import com.velmebex.express.scheme.api.SchemeService;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CHomeFragment_MembersInjector implements MembersInjector<CHomeFragment> {
  private final Provider<ParcelQueryApi> mParcelQueryApiProvider;

  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

  private final Provider<SchemeService> schemeServiceProvider;

  private final Provider<MaterialActionApi> materialActionApiProvider;

  public CHomeFragment_MembersInjector(Provider<ParcelQueryApi> mParcelQueryApiProvider,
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

  /**
   * Returns the interface type, so callers can only call injectMembers; the five providers are
   * kept, not invoked.
   */
  public static MembersInjector<CHomeFragment> create(
      Provider<ParcelQueryApi> mParcelQueryApiProvider,
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
      Provider<SchemeService> schemeServiceProvider,
      Provider<MaterialActionApi> materialActionApiProvider) {
    return new CHomeFragment_MembersInjector(mParcelQueryApiProvider, userCacheServiceProvider, visibilitySwitchProvider, schemeServiceProvider, materialActionApiProvider);
  }

  @Override
  public void injectMembers(CHomeFragment instance) {
    // Each injectMembers call asks every provider again, so injecting the same fragment twice
    // overwrites the five fields with whatever the providers return the second time.
    HomeFragment_MembersInjector.injectMParcelQueryApi(instance, mParcelQueryApiProvider.get());
    HomeFragment_MembersInjector.injectUserCacheService(instance, userCacheServiceProvider.get());
    HomeFragment_MembersInjector.injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
    HomeFragment_MembersInjector.injectSchemeService(instance, schemeServiceProvider.get());
    HomeFragment_MembersInjector.injectMaterialActionApi(instance, materialActionApiProvider.get());
  }
}

/*
 * Fills the five injected dependencies of an already constructed BHomeFragment, taking each value
 * from its own Provider. A caller obtains this injector through create and then calls
 * injectMembers on each fragment. The assignments go through the static setters of
 * HomeFragment_MembersInjector, so the fields written are exactly the ones those setters reach.
 * The five providers sit in final fields and are reused for every fragment this object injects.
 */
package com.velmebex.enterpriseuser.main;

import com.velmebex.common.HomeFragment_MembersInjector;
import com.velmebex.express.api.MaterialActionApi;
import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.parcel.query.api.ParcelQueryApi;
import com.velmebex.express.scheme.api.SchemeService;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BHomeFragment_MembersInjector implements MembersInjector<BHomeFragment> {
    private final Provider<ParcelQueryApi> mParcelQueryApiProvider;

    private final Provider<UserCacheService> userCacheServiceProvider;

    private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

    private final Provider<SchemeService> schemeServiceProvider;

    private final Provider<MaterialActionApi> materialActionApiProvider;

    /**
     * Only stores the providers and calls none of them, so nothing is resolved until injectMembers
     * runs.
     */
    public BHomeFragment_MembersInjector(Provider<ParcelQueryApi> mParcelQueryApiProvider,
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

    public static MembersInjector<BHomeFragment> create(
            Provider<ParcelQueryApi> mParcelQueryApiProvider,
            Provider<UserCacheService> userCacheServiceProvider,
            Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
            Provider<SchemeService> schemeServiceProvider,
            Provider<MaterialActionApi> materialActionApiProvider) {
        return new BHomeFragment_MembersInjector(
                mParcelQueryApiProvider,
                userCacheServiceProvider,
                visibilitySwitchProvider,
                schemeServiceProvider,
                materialActionApiProvider);
    }

    @Override
    public void injectMembers(BHomeFragment instance) {
        // Each provider is asked once per call, in this fixed order; if a get() throws, the fields
        // set above it stay set and the ones below keep their old values.
        HomeFragment_MembersInjector.injectMParcelQueryApi(instance, mParcelQueryApiProvider.get());
        HomeFragment_MembersInjector.injectUserCacheService(instance, userCacheServiceProvider.get());
        HomeFragment_MembersInjector.injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
        HomeFragment_MembersInjector.injectSchemeService(instance, schemeServiceProvider.get());
        HomeFragment_MembersInjector.injectMaterialActionApi(instance, materialActionApiProvider.get());
    }
}

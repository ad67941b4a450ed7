/*
 * Builds ready-to-use BHomeFragment objects. get() constructs the fragment with its no-argument
 * constructor and then sets five fields: the parcel query API, user cache, visibility switch,
 * scheme service and material action API. Each value comes from its own held provider, and all
 * five are set through HomeFragment_MembersInjector's static setters. create() just stores the
 * five providers in constructor order. newInstance() returns a fragment with none of these fields
 * set, so a caller using it directly must inject them itself.
 */
package com.velmebex.enterpriseuser.main;

import com.velmebex.common.HomeFragment_MembersInjector;
import com.velmebex.express.api.MaterialActionApi;
import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.parcel.query.api.ParcelQueryApi;
import com.velmebex.express.scheme.api.SchemeService;
import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BHomeFragment_Factory implements Factory<BHomeFragment> {
    /**
     * Named after the fragment's mParcelQueryApi field, which the first setter in get() assigns.
     */
    private final Provider<ParcelQueryApi> mParcelQueryApiProvider;

    /**
     * Supplies userCacheService for each built fragment.
     */
    private final Provider<UserCacheService> userCacheServiceProvider;

    /**
     * Supplies visibilitySwitch for each built fragment.
     */
    private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

    /**
     * Supplies schemeService for each built fragment.
     */
    private final Provider<SchemeService> schemeServiceProvider;

    /**
     * Supplies materialActionApi for each built fragment.
     */
    private final Provider<MaterialActionApi> materialActionApiProvider;

    public BHomeFragment_Factory(Provider<ParcelQueryApi> mParcelQueryApiProvider,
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
    public BHomeFragment get() {
        // Construction comes first because each setter writes into an existing instance.
        BHomeFragment instance = newInstance();
        // The five setters belong to HomeFragment_MembersInjector, so BHomeFragment's fields are
        // set by that class's rules.
        HomeFragment_MembersInjector.injectMParcelQueryApi(instance, mParcelQueryApiProvider.get());
        HomeFragment_MembersInjector.injectUserCacheService(instance, userCacheServiceProvider.get());
        HomeFragment_MembersInjector.injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
        HomeFragment_MembersInjector.injectSchemeService(instance, schemeServiceProvider.get());
        // Each provider is read once per get(); if one throws, the fields after it stay unset and
        // no fragment is returned.
        HomeFragment_MembersInjector.injectMaterialActionApi(instance, materialActionApiProvider.get());
        return instance;
    }

    public static BHomeFragment_Factory create(
            Provider<ParcelQueryApi> mParcelQueryApiProvider,
            Provider<UserCacheService> userCacheServiceProvider,
            Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
            Provider<SchemeService> schemeServiceProvider,
            Provider<MaterialActionApi> materialActionApiProvider) {
        // Argument order must match the constructor's parameters: mParcelQueryApi,
        // userCacheService, visibilitySwitch, schemeService, materialActionApi.
        return new BHomeFragment_Factory(mParcelQueryApiProvider, userCacheServiceProvider, visibilitySwitchProvider, schemeServiceProvider, materialActionApiProvider);
    }

    /**
     * Builds the fragment only; its five fields stay unset until something injects them.
     */
    public static BHomeFragment newInstance() {
        return new BHomeFragment();
    }
}

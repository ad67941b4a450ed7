/*
 * Builds ready-to-use BDeliveryIndexFragment objects. get() first constructs the fragment with its
 * no-argument constructor, then sets userCacheService, visibilitySwitch and materialActionApi
 * through DeliveryIndexFragment_MembersInjector's static setters, using one value from each held
 * provider. create() only wraps the three providers. newInstance() returns a fragment with none of
 * these fields set, so its caller must fill them.
 */
package com.velmebex.enterpriseuser.main;

import com.velmebex.express.api.MaterialActionApi;
import com.velmebex.express.main.DeliveryIndexFragment_MembersInjector;
import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BDeliveryIndexFragment_Factory implements Factory<BDeliveryIndexFragment> {
    /**
     * Supplies userCacheService for each fragment get() builds.
     */
    private final Provider<UserCacheService> userCacheServiceProvider;

    /**
     * Supplies visibilitySwitch for each built fragment.
     */
    private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

    /**
     * Supplies materialActionApi for each built fragment.
     */
    private final Provider<MaterialActionApi> materialActionApiProvider;

    public BDeliveryIndexFragment_Factory(Provider<UserCacheService> userCacheServiceProvider,
                                          Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
                                          Provider<MaterialActionApi> materialActionApiProvider) {
        this.userCacheServiceProvider = userCacheServiceProvider;
        this.visibilitySwitchProvider = visibilitySwitchProvider;
        this.materialActionApiProvider = materialActionApiProvider;
    }

    @Override
    public BDeliveryIndexFragment get() {
        // The fragment takes no constructor arguments, so its dependencies are set as fields after
        // construction.
        BDeliveryIndexFragment instance = newInstance();
        // The setters come from DeliveryIndexFragment_MembersInjector, so they are the same ones
        // BDeliveryIndexFragment_MembersInjector calls.
        DeliveryIndexFragment_MembersInjector.injectUserCacheService(instance, userCacheServiceProvider.get());
        DeliveryIndexFragment_MembersInjector.injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
        // Each provider is read once per get(), so two fragments get whatever the providers return
        // on separate calls.
        DeliveryIndexFragment_MembersInjector.injectMaterialActionApi(instance, materialActionApiProvider.get());
        return instance;
    }

    public static BDeliveryIndexFragment_Factory create(
            Provider<UserCacheService> userCacheServiceProvider,
            Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
            Provider<MaterialActionApi> materialActionApiProvider) {
        return new BDeliveryIndexFragment_Factory(userCacheServiceProvider, visibilitySwitchProvider, materialActionApiProvider);
    }

    /**
     * Returns a bare fragment; the three fields stay unset until something injects them.
     */
    public static BDeliveryIndexFragment newInstance() {
        return new BDeliveryIndexFragment();
    }
}

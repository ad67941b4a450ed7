/*
 * Fills the userCacheService, visibilitySwitch and materialActionApi fields of an existing
 * BDeliveryIndexFragment. The constructor stores one provider per field. injectMembers reads each
 * provider and passes the value to DeliveryIndexFragment_MembersInjector's static setters. These
 * are the same three setters and order BDeliveryIndexFragment_Factory.get uses, so both paths
 * leave the fragment with the same fields set.
 */
package com.velmebex.enterpriseuser.main;

import com.velmebex.express.api.MaterialActionApi;
import com.velmebex.express.main.DeliveryIndexFragment_MembersInjector;
import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BDeliveryIndexFragment_MembersInjector implements MembersInjector<BDeliveryIndexFragment> {
    private final Provider<UserCacheService> userCacheServiceProvider;

    private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

    private final Provider<MaterialActionApi> materialActionApiProvider;

    /**
     * Provider order here is userCacheService, visibilitySwitch, materialActionApi, the same order
     * create() and injectMembers use.
     */
    public BDeliveryIndexFragment_MembersInjector(
            Provider<UserCacheService> userCacheServiceProvider,
            Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
            Provider<MaterialActionApi> materialActionApiProvider) {
        this.userCacheServiceProvider = userCacheServiceProvider;
        this.visibilitySwitchProvider = visibilitySwitchProvider;
        this.materialActionApiProvider = materialActionApiProvider;
    }

    public static MembersInjector<BDeliveryIndexFragment> create(
            Provider<UserCacheService> userCacheServiceProvider,
            Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
            Provider<MaterialActionApi> materialActionApiProvider) {
        return new BDeliveryIndexFragment_MembersInjector(userCacheServiceProvider, visibilitySwitchProvider, materialActionApiProvider);
    }

    @Override
    public void injectMembers(BDeliveryIndexFragment instance) {
        // This class defines no setters of its own; all three fields are set through
        // DeliveryIndexFragment_MembersInjector.
        DeliveryIndexFragment_MembersInjector.injectUserCacheService(instance, userCacheServiceProvider.get());
        DeliveryIndexFragment_MembersInjector.injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
        // The fields are assigned one after another; a provider that throws leaves the fields
        // after it unset.
        DeliveryIndexFragment_MembersInjector.injectMaterialActionApi(instance, materialActionApiProvider.get());
    }
}

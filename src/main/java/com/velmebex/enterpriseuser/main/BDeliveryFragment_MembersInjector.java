/*
 * Fills the visibilitySwitch and userCacheService fields of an already-built BDeliveryFragment.
 * injectMembers reads both held providers. It sets visibilitySwitch through
 * DeliveryFragment_MembersInjector's static setter and userCacheService through this class's own
 * setter.
 */
package com.velmebex.enterpriseuser.main;

import com.velmebex.common.DeliveryFragment_MembersInjector;
import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BDeliveryFragment_MembersInjector implements MembersInjector<BDeliveryFragment> {
    /**
     * Provider read for visibilitySwitch at each injection.
     */
    private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

    /**
     * Provider read for userCacheService at each injection.
     */
    private final Provider<UserCacheService> userCacheServiceProvider;

    public BDeliveryFragment_MembersInjector(Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
                                             Provider<UserCacheService> userCacheServiceProvider) {
        this.visibilitySwitchProvider = visibilitySwitchProvider;
        this.userCacheServiceProvider = userCacheServiceProvider;
    }

    public static MembersInjector<BDeliveryFragment> create(
            Provider<ViewVisibilitySwitch> visibilitySwitchProvider,
            Provider<UserCacheService> userCacheServiceProvider) {
        return new BDeliveryFragment_MembersInjector(visibilitySwitchProvider, userCacheServiceProvider);
    }

    @Override
    public void injectMembers(BDeliveryFragment instance) {
        // This class has no visibilitySwitch setter, so it reuses
        // DeliveryFragment_MembersInjector's, which accepts a BDeliveryFragment.
        DeliveryFragment_MembersInjector.injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
        injectUserCacheService(instance, userCacheServiceProvider.get());
    }

    /**
     * Assigns the field directly and does no null check on the value.
     */
    public static void injectUserCacheService(BDeliveryFragment instance,
                                              UserCacheService userCacheService) {
        instance.userCacheService = userCacheService;
    }
}

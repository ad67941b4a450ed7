/*
 * Fills two fields of an already-built BaseFillFragment: userCacheService and visibilitySwitch.
 * The constructor stores one provider for each, and injectMembers reads both providers and hands
 * the values to the static setters. Those setters assign the fields directly, so other injectors
 * can reuse them for this fragment.
 */
package com.velmebex.enterpriseuser.fill;

import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFillFragment_MembersInjector implements MembersInjector<BaseFillFragment> {
    /**
     * Source of the UserCacheService; it is asked once per injectMembers call.
     */
    private final Provider<UserCacheService> userCacheServiceProvider;

    /**
     * Source of the ViewVisibilitySwitch; it is also read once per injection.
     */
    private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

    public BaseFillFragment_MembersInjector(Provider<UserCacheService> userCacheServiceProvider,
                                            Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
        this.userCacheServiceProvider = userCacheServiceProvider;
        this.visibilitySwitchProvider = visibilitySwitchProvider;
    }

    public static MembersInjector<BaseFillFragment> create(
            Provider<UserCacheService> userCacheServiceProvider,
            Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
        return new BaseFillFragment_MembersInjector(userCacheServiceProvider, visibilitySwitchProvider);
    }

    @Override
    public void injectMembers(BaseFillFragment instance) {
        // userCacheService is assigned before visibilitySwitch, each from its own provider's
        // current value.
        injectUserCacheService(instance, userCacheServiceProvider.get());
        injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
    }

    /**
     * Plain field assignment with no null check, so a null value leaves the field null.
     */
    public static void injectUserCacheService(BaseFillFragment instance,
                                              UserCacheService userCacheService) {
        instance.userCacheService = userCacheService;
    }

    /**
     * Plain assignment that replaces any earlier visibilitySwitch value on the fragment.
     */
    public static void injectVisibilitySwitch(BaseFillFragment instance,
                                              ViewVisibilitySwitch visibilitySwitch) {
        instance.visibilitySwitch = visibilitySwitch;
    }
}

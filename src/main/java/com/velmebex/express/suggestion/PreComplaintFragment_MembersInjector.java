/*
 * Dagger members injector that sets the userCacheService and visibilitySwitch fields of a
 * PreComplaintFragment. The providers are only stored when it is built. Each injectMembers call
 * fetches one value from each provider and passes it to the matching static setter, which can also
 * be called directly.
 */
package com.velmebex.express.suggestion;

import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PreComplaintFragment_MembersInjector implements MembersInjector {

    private final Provider<UserCacheService> userCacheServiceProvider;

    private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

    public PreComplaintFragment_MembersInjector(Provider<UserCacheService> userCacheServiceProvider,
                                                Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
        this.userCacheServiceProvider = userCacheServiceProvider;
        this.visibilitySwitchProvider = visibilitySwitchProvider;
    }

    public static MembersInjector create(Provider<UserCacheService> userCacheServiceProvider, Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
        return new PreComplaintFragment_MembersInjector(userCacheServiceProvider, visibilitySwitchProvider);
    }

    /**
     * Plain field assignment with no check, so a null service is stored and an earlier value is
     * overwritten.
     */
    @InjectedFieldSignature("com.velmebex.express.suggestion.PreComplaintFragment.userCacheService")
    public static void injectUserCacheService(PreComplaintFragment instance, UserCacheService userCacheService) {
        instance.userCacheService = userCacheService;
    }

    @InjectedFieldSignature("com.velmebex.express.suggestion.PreComplaintFragment.visibilitySwitch")
    public static void injectVisibilitySwitch(PreComplaintFragment instance,
                                              ViewVisibilitySwitch visibilitySwitch) {
        instance.visibilitySwitch = visibilitySwitch;
    }

    /**
     * Satisfies the raw MembersInjector interface; passing anything other than a
     * PreComplaintFragment fails with ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((PreComplaintFragment) instance);
    }

    public void injectMembers(PreComplaintFragment instance) {
        // Providers are queried on every call, userCacheService first. If that provider throws,
        // visibilitySwitch is not assigned.
        injectUserCacheService(instance, userCacheServiceProvider.get());
        injectVisibilitySwitch(instance, visibilitySwitchProvider.get());
    }
}

/*
 * Dagger members injector that sets the userCacheService and visibilitySwitch fields on a
 * CallCourierFragment from two providers. create() only wraps the providers. injectMembers pulls a
 * value from each provider on every call and assigns it through the static inject helpers, which
 * can also be called on their own.
 */
package com.velmebex.common.call;

import com.velmebex.express.main.api.ViewVisibilitySwitch;
import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CallCourierFragment_MembersInjector implements dagger.MembersInjector {
    /**
     * A provider, not an instance: get() runs at each injection, so the binding's scope decides
     * whether fragments share one UserCacheService.
     */
    private final Provider<UserCacheService> userCacheServiceProvider;

    private final Provider<ViewVisibilitySwitch> visibilitySwitchProvider;

    public CallCourierFragment_MembersInjector(Provider<UserCacheService> userCacheServiceProvider, Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
        this.userCacheServiceProvider = userCacheServiceProvider;
        this.visibilitySwitchProvider = visibilitySwitchProvider;
    }

    public static dagger.MembersInjector create(Provider<UserCacheService> userCacheServiceProvider, Provider<ViewVisibilitySwitch> visibilitySwitchProvider) {
        return new CallCourierFragment_MembersInjector(userCacheServiceProvider, visibilitySwitchProvider);
    }

    @InjectedFieldSignature("com.velmebex.common.call.CallCourierFragment.userCacheService")
    public static void injectUserCacheService(CallCourierFragment fragment, UserCacheService userCacheService) {
        fragment.userCacheService = userCacheService;
    }

    @InjectedFieldSignature("com.velmebex.common.call.CallCourierFragment.visibilitySwitch")
    public static void injectVisibilitySwitch(CallCourierFragment fragment, ViewVisibilitySwitch visibilitySwitch) {
        fragment.visibilitySwitch = visibilitySwitch;
    }

    public void injectMembers(Object instance) {
        // Untyped bridge required by dagger.MembersInjector; an argument that is not a
        // CallCourierFragment throws ClassCastException.
        injectMembers((CallCourierFragment) instance);
    }

    public void injectMembers(CallCourierFragment fragment) {
        // The user cache service is set first, then the visibility switch; if a provider throws,
        // the fields after it stay unset.
        injectUserCacheService(fragment, this.userCacheServiceProvider.get());
        injectVisibilitySwitch(fragment, this.visibilitySwitchProvider.get());
    }
}

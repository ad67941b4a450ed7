/*
 * Dagger members injector that fills the single userCacheService field of a ServicePointFragment.
 * create() keeps the provider, and each injectMembers call takes a value from it through get() and
 * stores it with the static helper.
 */
package com.velmebex.common.call;

import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ServicePointFragment_MembersInjector implements dagger.MembersInjector {
    private final Provider<UserCacheService> userCacheServiceProvider;

    public ServicePointFragment_MembersInjector(Provider<UserCacheService> userCacheServiceProvider) {
        this.userCacheServiceProvider = userCacheServiceProvider;
    }

    public static dagger.MembersInjector create(Provider<UserCacheService> userCacheServiceProvider) {
        return new ServicePointFragment_MembersInjector(userCacheServiceProvider);
    }

    @InjectedFieldSignature("com.velmebex.common.call.ServicePointFragment.userCacheService")
    public static void injectUserCacheService(ServicePointFragment instance, UserCacheService userCacheService) {
        // A plain assignment with no null check; whatever the provider returns is stored as it is.
        instance.userCacheService = userCacheService;
    }

    public void injectMembers(Object instance) {
        // Untyped entry point required by dagger.MembersInjector; the cast throws
        // ClassCastException for anything but a ServicePointFragment.
        injectMembers((ServicePointFragment) instance);
    }

    public void injectMembers(ServicePointFragment instance) {
        // get() runs on every call, so injecting twice fetches from the provider twice, and the
        // binding's scope decides whether the two calls return the same object.
        injectUserCacheService(instance, userCacheServiceProvider.get());
    }
}

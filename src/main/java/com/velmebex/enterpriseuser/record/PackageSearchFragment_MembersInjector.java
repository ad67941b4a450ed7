/*
 * A Dagger members injector that fills PackageSearchFragment's userCacheService field. The
 * constructor or create() wraps a provider, and each injectMembers call takes a fresh value from
 * it and writes it through the static setter.
 */
package com.velmebex.enterpriseuser.record;

import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PackageSearchFragment_MembersInjector implements MembersInjector {
    private final Provider<UserCacheService> userCacheServiceProvider;

    public PackageSearchFragment_MembersInjector(
            Provider<UserCacheService> userCacheServiceProvider) {
        this.userCacheServiceProvider = userCacheServiceProvider;
    }

    public static MembersInjector create(
            Provider<UserCacheService> userCacheServiceProvider) {
        return new PackageSearchFragment_MembersInjector(userCacheServiceProvider);
    }

    /**
     * The untyped entry required by the raw MembersInjector interface. Passing anything other than
     * a PackageSearchFragment throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((PackageSearchFragment) instance);
    }

    public void injectMembers(PackageSearchFragment instance) {
        injectUserCacheService(instance, userCacheServiceProvider.get());
    }

    /**
     * It can also be called on its own with a ready value and no provider. The annotation names
     * the field it writes.
     */
    @InjectedFieldSignature("com.velmebex.enterpriseuser.record.PackageSearchFragment.userCacheService")
    public static void injectUserCacheService(PackageSearchFragment instance,
            UserCacheService userCacheService) {
        instance.userCacheService = userCacheService;
    }
}

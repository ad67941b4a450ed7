/*
 * A Dagger members injector that sets RecordListFragment's userCacheService field. Each
 * injectMembers call fetches a fresh value from the wrapped provider and writes it through the
 * static setter.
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
public final class RecordListFragment_MembersInjector implements MembersInjector {
    private final Provider<UserCacheService> userCacheServiceProvider;

    public RecordListFragment_MembersInjector(
            Provider<UserCacheService> userCacheServiceProvider) {
        this.userCacheServiceProvider = userCacheServiceProvider;
    }

    public static MembersInjector create(
            Provider<UserCacheService> userCacheServiceProvider) {
        return new RecordListFragment_MembersInjector(userCacheServiceProvider);
    }

    /**
     * The untyped entry required by the raw MembersInjector interface. Any instance that is not a
     * RecordListFragment throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((RecordListFragment) instance);
    }

    public void injectMembers(RecordListFragment instance) {
        injectUserCacheService(instance, userCacheServiceProvider.get());
    }

    /**
     * It can be called directly with a ready value. The annotation names the field it writes.
     */
    @InjectedFieldSignature("com.velmebex.enterpriseuser.record.RecordListFragment.userCacheService")
    public static void injectUserCacheService(RecordListFragment instance,
            UserCacheService userCacheService) {
        instance.userCacheService = userCacheService;
    }
}

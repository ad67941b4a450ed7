/*
 * Builds a fully wired KAMineHomeFragment. get() calls the no-argument constructor and then sets
 * the UserCacheService and FcpCacheApi fields through the static setters of
 * KAMineHomeFragment_MembersInjector, so construction and injection happen in one step.
 */
package com.velmebex.enterpriseuser.set;

import com.velmebex.creditpay.api.FcpCacheApi;
import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KAMineHomeFragment_Factory implements Factory<KAMineHomeFragment> {
    private final Provider<UserCacheService> userCacheServiceProvider;

    private final Provider<FcpCacheApi> fcpCacheApiProvider;

    public KAMineHomeFragment_Factory(Provider<UserCacheService> userCacheServiceProvider,
            Provider<FcpCacheApi> fcpCacheApiProvider) {
        this.userCacheServiceProvider = userCacheServiceProvider;
        this.fcpCacheApiProvider = fcpCacheApiProvider;
    }

    /**
     * Every call returns a new fragment and asks both providers again, so whether the injected
     * values are shared is decided by the providers, not here.
     */
    @Override
    public KAMineHomeFragment get() {
        KAMineHomeFragment instance = newInstance();
        KAMineHomeFragment_MembersInjector.injectUserCacheService(instance, userCacheServiceProvider.get());
        KAMineHomeFragment_MembersInjector.injectFcpCacheApi(instance, fcpCacheApiProvider.get());
        return instance;
    }

    public static KAMineHomeFragment_Factory create(
            Provider<UserCacheService> userCacheServiceProvider,
            Provider<FcpCacheApi> fcpCacheApiProvider) {
        return new KAMineHomeFragment_Factory(userCacheServiceProvider, fcpCacheApiProvider);
    }

    /**
     * Returns the fragment with both injected fields still unset; only get() fills them.
     */
    public static KAMineHomeFragment newInstance() {
        return new KAMineHomeFragment();
    }
}

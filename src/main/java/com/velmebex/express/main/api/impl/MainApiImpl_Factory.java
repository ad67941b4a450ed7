/*
 * Builds MainApiImpl instances for dependency injection: create wraps a UserCacheService provider,
 * and each get asks that provider for a service and hands it to newInstance, which calls the
 * constructor.
 */
package com.velmebex.express.main.api.impl;

import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainApiImpl_Factory implements Factory<MainApiImpl> {
    private final Provider<UserCacheService> userCacheServiceProvider;

    public MainApiImpl_Factory(Provider<UserCacheService> userCacheServiceProvider) {
        this.userCacheServiceProvider = userCacheServiceProvider;
    }

    @Override
    public MainApiImpl get() {
        // The provider is queried on every call, and newInstance always constructs, so each get
        // returns a new MainApiImpl.
        return newInstance(userCacheServiceProvider.get());
    }

    public static MainApiImpl_Factory create(Provider<UserCacheService> userCacheServiceProvider) {
        return new MainApiImpl_Factory(userCacheServiceProvider);
    }

    public static MainApiImpl newInstance(UserCacheService userCacheService) {
        return new MainApiImpl(userCacheService);
    }
}

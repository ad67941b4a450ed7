/*
 * Sets the single injected UserCacheService field of an existing AddressSupplierFragment, taking
 * the value from the provider each time injectMembers runs.
 */
package com.velmebex.express.address;

import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressSupplierFragment_MembersInjector implements MembersInjector<AddressSupplierFragment> {
    private final Provider<UserCacheService> userCacheServiceProvider;

    public AddressSupplierFragment_MembersInjector(
            Provider<UserCacheService> userCacheServiceProvider) {
        this.userCacheServiceProvider = userCacheServiceProvider;
    }

    public static MembersInjector<AddressSupplierFragment> create(
            Provider<UserCacheService> userCacheServiceProvider) {
        return new AddressSupplierFragment_MembersInjector(userCacheServiceProvider);
    }

    @Override
    public void injectMembers(AddressSupplierFragment instance) {
        injectUserCacheService(instance, userCacheServiceProvider.get());
    }

    /**
     * Writes the field directly and can be called without a provider; a fragment injected twice
     * keeps only the most recent value, and null is stored as is.
     */
    public static void injectUserCacheService(AddressSupplierFragment instance,
            UserCacheService userCacheService) {
        instance.userCacheService = userCacheService;
    }
}

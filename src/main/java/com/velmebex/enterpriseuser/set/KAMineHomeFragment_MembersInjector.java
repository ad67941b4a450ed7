/*
 * Injects a UserCacheService and an FcpCacheApi into an existing KAMineHomeFragment. injectMembers
 * takes one value from each provider and passes it to the matching static setter.
 * KAMineHomeFragment_Factory calls the same setters directly, so both paths write the same two
 * fields.
 */
package com.velmebex.enterpriseuser.set;

import com.velmebex.creditpay.api.FcpCacheApi;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KAMineHomeFragment_MembersInjector implements MembersInjector<KAMineHomeFragment> {
    private final Provider<UserCacheService> userCacheServiceProvider;

    private final Provider<FcpCacheApi> fcpCacheApiProvider;

    public KAMineHomeFragment_MembersInjector(Provider<UserCacheService> userCacheServiceProvider,
            Provider<FcpCacheApi> fcpCacheApiProvider) {
        this.userCacheServiceProvider = userCacheServiceProvider;
        this.fcpCacheApiProvider = fcpCacheApiProvider;
    }

    public static MembersInjector<KAMineHomeFragment> create(
            Provider<UserCacheService> userCacheServiceProvider,
            Provider<FcpCacheApi> fcpCacheApiProvider) {
        return new KAMineHomeFragment_MembersInjector(userCacheServiceProvider, fcpCacheApiProvider);
    }

    @Override
    public void injectMembers(KAMineHomeFragment instance) {
        // The user cache is set before the FcpCacheApi; if the first provider throws, the second
        // field is left untouched.
        injectUserCacheService(instance, userCacheServiceProvider.get());
        injectFcpCacheApi(instance, fcpCacheApiProvider.get());
    }

    /**
     * Assigns the field directly instead of calling a setter, so the field has to stay visible
     * from this package; a null argument is simply stored.
     */
    public static void injectUserCacheService(KAMineHomeFragment instance,
            UserCacheService userCacheService) {
        instance.userCacheService = userCacheService;
    }

    public static void injectFcpCacheApi(KAMineHomeFragment instance, FcpCacheApi fcpCacheApi) {
        instance.fcpCacheApi = fcpCacheApi;
    }
}

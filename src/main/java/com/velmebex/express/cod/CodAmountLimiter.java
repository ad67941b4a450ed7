/*
 * Works out the maximum COD amount from the cached user data that UserCacheService holds. A common
 * user's profile is used first, then a KA user's profile, and a fixed 50000 is used when neither
 * user is cached.
 */
package com.velmebex.express.cod;

import com.velmebex.core.app.ExpressApplication;
import com.velmebex.express.UserCacheEntryPoint;
import com.velmebex.express.placeorder.PlaceOrderUtils;
import dagger.hilt.android.EntryPointAccessors;
import com.velmebex.express.user.api.UserCacheService;
import com.velmebex.express.user.api.common.Profile;
import com.velmebex.express.user.api.common.UserData;
import com.velmebex.express.user.api.ka.KAUserData;
import com.velmebex.express.user.api.ka.KAUserProfile;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CodAmountLimiter {

    /**
     * Hilt resolves the service through the application-level entry point on the first getValue()
     * call, not when the limiter is built.
     */
    public final Lazy userCacheService = LazyKt.lazy(() -> EntryPointAccessors.fromApplication(ExpressApplication.Companion.instance(), UserCacheEntryPoint.class).userCacheService());

    public final long getCodAmountMax() {
        // Both cached users are read before any check, even though kaUser is used only when
        // commonUser is null.
        UserData commonUser = ((UserCacheService) this.userCacheService.getValue()).commonUser();
        KAUserData kaUser = ((UserCacheService) this.userCacheService.getValue()).kaUser();
        if (commonUser != null) {
            Profile profile = commonUser.getProfile();
            // A missing profile substitutes parseCentsClamped("50000"). Either value is turned
            // into text and parsed again by parseCodAmount.
            return PlaceOrderUtils.INSTANCE.parseCodAmount(String.valueOf(profile != null ? profile.getCod_amount_max() : PlaceOrderUtils.INSTANCE.parseCentsClamped("50000")));
        }
        if (kaUser != null) {
            KAUserProfile profile2 = kaUser.getProfile();
            return PlaceOrderUtils.INSTANCE.parseCodAmount(String.valueOf(profile2 != null ? profile2.getCod_amount_max() : PlaceOrderUtils.INSTANCE.parseCentsClamped("50000")));
        }
        // With no cached user, 50000 is returned as is, without going through PlaceOrderUtils.
        return 50000L;
    }
}

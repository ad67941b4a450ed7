/*
 * Sends analytics events tagged with the current account. Each call reads the common and KA users
 * from the user cache service, picks an account label and logs the bundle under the given event
 * name.
 */
package com.velmebex.common;

import android.os.Bundle;

import analytics.AnalyticsTracker;

import com.velmebex.express.user.api.UserCacheService;
import com.velmebex.express.user.api.common.Profile;
import com.velmebex.express.user.api.common.UserData;
import com.velmebex.express.user.api.ka.KAUserData;
import com.velmebex.express.user.api.ka.KAUserProfile;

import kotlin.Lazy;

public final class HomeLogReporter {
    /**
     * Both user lookups in reportWithAccount read the cache service through this holder on every
     * call.
     */
    public static final Lazy userCacheLazy = kotlin.e.c(HomeLogReporter$mUserCacheService$2.INSTANCE);
    
    public HomeLogReporter() {
        super();
    }
    
    public static void reportWithAccount(String eventName, String paramKey, String paramValue) {
        Bundle bundle = new Bundle();
        UserData userData = ((UserCacheService) userCacheLazy.getValue()).commonUser();
        KAUserData kaUserData = ((UserCacheService) userCacheLazy.getValue()).kaUser();
        Profile profile;
        String account;
        // Common user's mobile first, then the KA user's id, else a tourist
        if (userData == null || (profile = userData.getProfile()) == null || (account = profile.getMobile()) == null) {
            if (kaUserData != null) {
                KAUserProfile kaProfile = kaUserData.getProfile();
                if (kaProfile != null) {
                    account = kaProfile.getId();
                } else {
                    account = "Tourist";
                }
            } else {
                account = "Tourist";
            }
        }
        bundle.putString("account", account);
        // The extra pair is added only when both parts are non-null; a key of "account" would
        // overwrite the account set above.
        if (paramKey != null && paramValue != null) {
            bundle.putString(paramKey, paramValue);
        }
        AnalyticsTracker.logEvent(bundle, eventName);
    }
}

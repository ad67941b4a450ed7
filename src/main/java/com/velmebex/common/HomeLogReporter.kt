/*
 * Sends analytics events tagged with the current account. getAccountName takes the common user's
 * mobile number, then the KA user's profile id, then "Tourist". reportWithAccount puts that name
 * in a Bundle and passes it to AnalysisUtil.report. The user cache service comes lazily from the
 * Hilt application entry point, so ExpressApplication must be created first.
 */
package com.velmebex.common

import com.velmebex.express.log.AnalysisUtil
import android.os.Bundle
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.UserCacheEntryPoint
import com.velmebex.express.user.api.UserCacheService
import dagger.hilt.android.EntryPointAccessors

object HomeLogReporter {

    /**
     * The Hilt lookup runs on first access, not when the object is initialised.
     */
    private val mUserCacheService: UserCacheService by lazy {
        EntryPointAccessors.fromApplication(
            ExpressApplication.instance(),
            UserCacheEntryPoint::class.java
        ).userCacheService()
    }

    fun getAccountName(): String {
        val commonUser = mUserCacheService.commonUser()
        val kaUser = mUserCacheService.kaUser()
        var account = commonUser?.profile?.mobile
        // Example: with no mobile and a KA id of "k1", the account is "k1".
        if (account == null) {
            account = kaUser?.profile?.id
            if (account == null) {
                account = "Tourist"
            }
        }
        return account
    }

    @JvmStatic
    fun reportWithAccount(clickKey: String, extraKey: String? = null, extraValue: String? = null) {
        val params = Bundle().apply {
            putString("account", getAccountName())
            // The extra pair is added only when both key and value are non-null.
            if (extraKey != null && extraValue != null) {
                putString(extraKey, extraValue)
            }
        }
        AnalysisUtil.report(clickKey, params)
    }
}

/*
 * Computes the maximum COD amount from the cached user profile, getting the user cache service
 * through a Hilt entry point the first time it is needed.
 */
package com.velmebex.express.cod

import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.UserCacheEntryPoint
import com.velmebex.express.placeorder.CodAmountUtils
import dagger.hilt.android.EntryPointAccessors

class CodConfig {
    /**
     * Lazy, so the application instance is only read when getCodMax first runs, not when CodConfig
     * is built.
     */
    private val userCacheLazy = lazy {
        EntryPointAccessors.fromApplication(
            ExpressApplication.instance(),
            UserCacheEntryPoint::class.java
        ).userCacheService()
    }
    private val userCacheService by userCacheLazy

    fun getCodMax(): Long {
        val commonUser = userCacheService.commonUser()
        val kaUser = userCacheService.kaUser()
        // A common user takes precedence over a KA user; with neither cached, 50000 is returned as
        // is, without going through CodAmountUtils.
        return when {
            commonUser != null -> CodAmountUtils.divideCod(
                (commonUser.profile?.cod_amount_max ?: CodAmountUtils.multiplyCod("50000")).toString()
            )
            kaUser != null -> CodAmountUtils.divideCod(
                (kaUser.profile?.cod_amount_max ?: CodAmountUtils.multiplyCod("50000")).toString()
            )
            else -> 50000L // 默认值
        }
    }
}

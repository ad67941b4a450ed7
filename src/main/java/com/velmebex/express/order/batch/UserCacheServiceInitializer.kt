/*
 * Looks up the UserCacheService through the Hilt entry point on the application.
 */
package com.velmebex.express.order.batch

import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.UserCacheEntryPoint
import com.velmebex.express.user.api.UserCacheService

object UserCacheServiceInitializer : () -> UserCacheService {
    override fun invoke(): UserCacheService {
        return dagger.hilt.android.EntryPointAccessors.fromApplication(
            ExpressApplication.instance!!,
            UserCacheEntryPoint::class.java
        ).userCacheService()
    }
}

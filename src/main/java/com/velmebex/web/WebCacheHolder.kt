package com.velmebex.web

import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.UserCacheEntryPoint
import com.velmebex.express.user.api.UserCacheService
import dagger.hilt.android.EntryPointAccessors

/** The user cache the web pages read their session cookies from, resolved on first use. */
object WebCacheHolder {
    @JvmField
    val userCacheLazy: Lazy<UserCacheService> = lazy {
        EntryPointAccessors.fromApplication(
            ExpressApplication.instance(),
            UserCacheEntryPoint::class.java
        ).userCacheService()
    }
}

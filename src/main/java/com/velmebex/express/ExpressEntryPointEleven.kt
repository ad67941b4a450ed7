package com.velmebex.express

import com.velmebex.express.user.api.UserCacheService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point on the singleton component, looked up from the Application: it exposes
 * the user cache.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ExpressEntryPointEleven {
    fun userCacheService(): UserCacheService
}

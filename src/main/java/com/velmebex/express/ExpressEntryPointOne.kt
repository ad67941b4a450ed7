package com.velmebex.express

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.velmebex.configuration.api.ResourceService
import com.velmebex.express.session.ReLoginManager

/**
 * Hilt entry point on the singleton component: the session-layer handlers, the re-login manager,
 * the user cache and the resource sync that AppConfigImp looks up.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ExpressEntryPointOne : SessionHandlerEntryPoint, CheckErrorHandlerEntryPoint,
    LoginOutHandlerEntryPoint, PinTimeOutHandlerEntryPoint, ServiceAddressHandlerEntryPoint, UserCacheEntryPoint {
    fun reLoginManager(): ReLoginManager
    fun resource(): ResourceService
}

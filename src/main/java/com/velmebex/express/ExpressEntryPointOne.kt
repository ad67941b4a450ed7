package com.velmebex.express

import com.velmebex.express.session.ReLoginManager
import com.velmebex.express.user.api.UserCacheService
import handler.CodeHandler
import resources.ResourceProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point on the singleton component, looked up from the Application: it exposes the
 * session, error and address handlers, the user cache, the re-login manager and the resource sync
 * that AppConfigImp reads.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ExpressEntryPointOne {
    fun reLoginManager(): ReLoginManager

    fun sessionHandler(): CodeHandler

    fun checkErrorHandler(): CodeHandler

    fun loginOutHandler(): CodeHandler

    fun pinTimeOutHandler(): CodeHandler

    fun serviceAddressHandler(): CodeHandler

    fun userCacheService(): UserCacheService

    fun resource(): ResourceProvider
}

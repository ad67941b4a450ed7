package com.velmebex.express

import com.velmebex.express.session.ReLoginManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point on the singleton component, looked up from the Application: it exposes
 * the re-login manager that PinTimeOutHandler and CheckErrorHandler hand to AppUrlHelper.reLogin.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ExpressEntryPointSeven {
    fun createSessionConfig(): ReLoginManager
}

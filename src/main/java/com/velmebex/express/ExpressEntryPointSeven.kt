package com.velmebex.express

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.velmebex.express.session.ReLoginManager

/**
 * Hilt entry point on the singleton component: the re-login session that the PIN-timeout and
 * check-error handlers restart.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ExpressEntryPointSeven {
    fun createSessionConfig(): ReLoginManager
}

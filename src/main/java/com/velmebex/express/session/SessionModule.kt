/*
 * Provides the SessionTimeoutHandler object as ISessionApi, sharing that instance with
 * SessionHandlerModule.
 */
package com.velmebex.express.session

import com.velmebex.express.session.api.ISessionApi

import dagger.Module
import dagger.Provides

@Module
object SessionModule {
    @Provides
    fun provideSessionApi(): ISessionApi = SessionTimeoutHandler
}

/*
 * Exposes the SessionTimeoutHandler and ServiceAddressHandler objects to Dagger as
 * SpecifiedNetHandler; both are shared single instances.
 */
package com.velmebex.express.session

import com.velmebex.core.net.SpecifiedNetHandler

import dagger.Module
import dagger.Provides

@Module
class SessionHandlerModule {

    @Provides
    fun provideSessionHandler(): SpecifiedNetHandler = SessionTimeoutHandler

    @Provides
    fun provideServiceAddressHandler(): SpecifiedNetHandler = ServiceAddressHandler
}

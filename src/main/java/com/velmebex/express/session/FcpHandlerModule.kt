/*
 * Supplies three SpecifiedNetHandler values to the Dagger graph. Each provider returns a Kotlin
 * object, so every injection shares that one instance, and the module holds no state.
 */
package com.velmebex.express.session

import com.velmebex.core.net.SpecifiedNetHandler
import com.velmebex.express.session.fcphandler.CheckErrorHandler
import com.velmebex.express.session.fcphandler.LoginOutHandler
import com.velmebex.express.session.fcphandler.PinTimeOutHandler

import dagger.Module
import dagger.Provides

@Module
class FcpHandlerModule {
    @Provides
    fun provideCheckErrorHandler(): SpecifiedNetHandler = CheckErrorHandler

    @Provides
    fun provideLoginOutHandler(): SpecifiedNetHandler = LoginOutHandler

    @Provides
    fun providePinTimeOutHandler(): SpecifiedNetHandler = PinTimeOutHandler
}

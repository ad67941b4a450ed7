/*
 * UserCacheServiceProvider casts the ExpressEntryPointEleven lookup to AppComponent. It returns
 * whatever getUserCacheService gives, so the result comes from the looked-up component itself.
 */
package com.velmebex.express.core

import app.di.AppComponent
import app.util.c_2
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.user.api.UserCacheService

internal object UserCacheServiceProvider : () -> UserCacheService {

    override fun invoke(): UserCacheService {
        // The !! throws if the application instance is still null.
        val instance = ExpressApplication.instance!!
        val entryPoint =
            c_2.d(instance, ExpressEntryPointEleven::class.java) as AppComponent
        return entryPoint.getUserCacheService()
    }
}

/*
 * Supplies the UserCacheService from the AppComponent that EmojiConfigUtils resolves from the
 * application instance for SexPickCallback.
 */
package com.velmebex.express.identify

import app.di.AppComponent
import app.util.EmojiConfigUtils
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.SexPickCallback
import com.velmebex.express.user.api.UserCacheService

private object UserCacheServiceProvider: Function0<UserCacheService> {
    override fun invoke(): UserCacheService {
        // The !! throws if ExpressApplication.instance is still null.
        val context: ExpressApplication = ExpressApplication.instance!!
        val instanceAsActivity: Any = EmojiConfigUtils.resolveFromApplication(context, SexPickCallback::class.java)
        // The cast throws ClassCastException if the resolved object is not an AppComponent.
        val component = instanceAsActivity as AppComponent
        return component.getUserCacheService()
    }
}

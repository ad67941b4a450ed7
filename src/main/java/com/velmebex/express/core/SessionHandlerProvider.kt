/*
 * SessionHandlerProvider casts the ExpressEntryPointTen lookup to AppComponent without keeping it.
 * It then passes the SessionTimeoutHandler object to b_2.a and returns it as the CodeHandler.
 */
package com.velmebex.express.core

import app.di.AppComponent
import app.util.b_2
import app.util.c_2
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.ExpressEntryPointTen
import com.velmebex.express.session.SessionTimeoutHandler
import handler.CodeHandler

internal object SessionHandlerProvider : () -> CodeHandler {

    override fun invoke(): CodeHandler {
        val instance = ExpressApplication.instance!!
        // The result is discarded, so only the cast check matters here.
        c_2.d(instance, ExpressEntryPointTen::class.java) as AppComponent
        val handler = SessionTimeoutHandler
        b_2.a(handler)
        return handler
    }
}

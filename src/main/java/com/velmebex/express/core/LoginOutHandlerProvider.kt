/*
 * On each call, LoginOutHandlerProvider fetches the application instance, casts the
 * ExpressEntryPointFive lookup from c_2.d to AppComponent and reads its handlerModule. It then
 * passes the LoginOutHandler object to b_2.a and returns it.
 */
package com.velmebex.express.core

import app.di.AppComponent
import app.util.b_2
import app.util.c_2
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.ExpressEntryPointFive
import com.velmebex.express.session.fcphandler.LoginOutHandler
import handler.CodeHandler

internal object LoginOutHandlerProvider : () -> CodeHandler {

    override fun invoke(): CodeHandler {
        // The !! throws if this runs before ExpressApplication.instance is set.
        val instance = ExpressApplication.instance!!
        val entryPoint =
            c_2.d(instance, ExpressEntryPointFive::class.java) as AppComponent
        val handlerModule = entryPoint.handlerModule
        val handler = LoginOutHandler
        b_2.a(handler)
        return handler
    }
}

/*
 * PinTimeOutProvider supplies the PinTimeOutHandler object as a CodeHandler. It first resolves
 * ExpressEntryPointSix through c_2.d and reads its handlerModule, then hands the handler to b_2.a
 * before returning it.
 */
package com.velmebex.express.core

import app.di.AppComponent
import app.util.b_2
import app.util.c_2
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.ExpressEntryPointSix
import com.velmebex.express.session.fcphandler.PinTimeOutHandler
import handler.CodeHandler

internal object PinTimeOutProvider : () -> CodeHandler {

    override fun invoke(): CodeHandler {
        val instance = ExpressApplication.instance!!
        val entryPoint =
            c_2.d(instance, ExpressEntryPointSix::class.java) as AppComponent
        val handlerModule = entryPoint.handlerModule
        val handler = PinTimeOutHandler
        b_2.a(handler)
        return handler
    }
}

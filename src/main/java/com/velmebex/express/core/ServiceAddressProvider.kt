/*
 * ServiceAddressProvider looks up ExpressEntryPointNine as an AppComponent and reads its
 * dataModule. It then passes the ServiceAddressHandler object to b_2.a and returns that same
 * object as the CodeHandler.
 */
package com.velmebex.express.core

import app.di.AppComponent
import app.util.b_2
import app.util.c_2
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.ExpressEntryPointNine
import com.velmebex.express.session.ServiceAddressHandler
import handler.CodeHandler

internal object ServiceAddressProvider : () -> CodeHandler {

    override fun invoke(): CodeHandler {
        // A null application instance makes the !! throw before any lookup.
        val instance = ExpressApplication.instance!!
        val entryPoint =
            c_2.d(instance, ExpressEntryPointNine::class.java) as AppComponent
        val dataModule = entryPoint.dataModule

        val handler = ServiceAddressHandler
        b_2.a(handler)
        return handler
    }
}

/*
 * Supplies web configuration: a new scheme interceptor built from a Hilt entry point's session
 * config on each call, and the shared WebCookieInjector object.
 */
package com.velmebex.web

import dagger.hilt.EntryPoints
import com.velmebex.express.ExpressEntryPointSeven
import com.velmebex.core.app.ExpressApplication
import com.velmebex.scheme.VelmeBexUserSchemaInterceptor
import webconfig.WebConfig
import webcookie.CookieInjector

class WebConfigImp : WebConfig {
    override fun getSchemeConfig(): VelmeBexUserSchemaInterceptor {
        // Throws NullPointerException if the application instance is not yet set.
        val appComponent =
            EntryPoints.get(ExpressApplication.instance!!, ExpressEntryPointSeven::class.java)
        return VelmeBexUserSchemaInterceptor(appComponent.createSessionConfig())
    }

    override fun getCookieInjector(): CookieInjector {
        return WebCookieInjector
    }
}

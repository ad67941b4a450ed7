package com.velmebex.web

import app.component.ComponentLookup
import app.di.AppComponent
import com.velmebex.core.app.ExpressApplication
import com.velmebex.scheme.VelmeBexUserSchemaInterceptor
import webconfig.WebConfig
import webcookie.CookieInjector

class WebConfigImp : WebConfig {
    override fun getSchemeConfig(): VelmeBexUserSchemaInterceptor {
        // ExpressApplication.instance!! throws if the application instance is not set yet.
        val appComponent =
            ComponentLookup.get(WebBridge::class.java, ExpressApplication.instance!!) as WebBridge as AppComponent
        return VelmeBexUserSchemaInterceptor(AppComponent.createSessionConfig())
    }

    override fun getCookieInjector(): CookieInjector {
        // Returns the one shared object, which keeps no per-call state.
        return WebCookieInjector
    }
}

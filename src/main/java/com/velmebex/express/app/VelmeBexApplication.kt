/*
 * Creates the Hilt singleton component through an ApplicationComponentManager and exposes some of
 * its caches to Koin. On the first onCreate, injectComponent sets the injected flag and casts the
 * component to AppEntryPoint. It starts Koin with the cache module only when no Koin context
 * exists yet, stores the entry point in current, and then runs the parent onCreate. The Koin
 * factories read current at each lookup, so they always resolve against the entry point stored
 * last.
 */
package com.velmebex.express.app

import com.velmebex.core.app.ExpressApplication
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import app.di.AppEntryPoint
import com.velmebex.creditpay.api.FcpCacheApi
import com.velmebex.express.flp.api.WalletCacheApi
import com.velmebex.express.user.api.UserCacheService
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

@HiltAndroidApp
class VelmeBexApplication :ExpressApplication(), GeneratedComponentManager<Any>{
    @JvmField
    val componentManager: ApplicationComponentManager = ApplicationComponentManager {
        DaggerVelmeBexApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }
    @JvmField
    var injected = false
    fun injectComponent() {
        if (!injected) {
            injected = true
            // creates the application component once; ReLoginManager and NetworkModule look its
            // user cache, wallet cache and credit-pay cache up through Koin
            val entryPoint = componentManager.generatedComponent() as AppEntryPoint
            // startKoin throws if Koin is already running, so an existing context is reused and
            // keeps its own modules.
            if (GlobalContext.getOrNull() == null) startKoin { modules(cacheModule()) }
            current = entryPoint
        }
        // The parent onCreate runs on every call, even when injection has already happened.
        super.onCreate()
    }
    companion object {
        /** The entry point of the application created last (each test run creates one). */
        private lateinit var current: AppEntryPoint

        private fun cacheModule() = module {
            // factory, not single, makes Koin read current at each lookup; a lookup before
            // injectComponent fails because the lateinit is still unset.
            factory<UserCacheService> { current.userCacheService() }
            factory<WalletCacheApi> { current.walletCacheApi() }
            factory<FcpCacheApi> { current.fcpCacheApi() }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        injectComponent()
    }
}

package com.velmebex.express.app

import com.velmebex.core.app.ExpressApplication
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import app.di.AppEntryPoint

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
        // The flag makes the component get created only on the first call, yet super.onCreate
        // below runs on every call.
        if (!injected) {
            injected = true
            // creates the application component once
            componentManager.generatedComponent() as AppEntryPoint
        }
        super.onCreate()
    }
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Routed through injectComponent so the component exists before the base onCreate runs.
        injectComponent()
    }
}

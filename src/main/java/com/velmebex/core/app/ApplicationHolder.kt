/*
 * Keeps the process Application in a global set by init. The config and the top activity are
 * reached by casting that Application to ApplicationService.
 */
package com.velmebex.core.app

import android.app.Activity
import android.app.Application
import android.content.Context

object ApplicationHolder {

    /**
     * Reading this before init throws UninitializedPropertyAccessException, and so does every
     * accessor below.
     */
    lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    fun application(): Application {
        return application
    }

    fun applicationContext(): Context {
        return application.applicationContext
    }

    fun appConfig(): AppConfigInterface {
        // Throws ClassCastException unless the Application implements ApplicationService.
        return (application as ApplicationService).getAppConfig()
    }

    fun appTopActivity(): Activity? {
        return (application as ApplicationService).getTopActivity()
    }
}

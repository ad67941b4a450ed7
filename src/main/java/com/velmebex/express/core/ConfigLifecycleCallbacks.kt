/*
 * Listens to activity lifecycle events. Every callback is empty except onActivityCreated, which
 * reads AppConstants.value into a local each time an activity is created.
 */
package com.velmebex.express.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import common.AppConstants

class ConfigLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // onActivityCreated fires for each new activity instance, including recreations, so this
        // read repeats on every one.
        val appLifecycleHelper = AppConstants.value
    }
}

/*
 * Fallback AppConfigInterface with empty lifecycle hooks. It returns the same fixed host for every
 * nativeServer and urlType, and is open so apps can override single parts.
 */
package com.velmebex.core.app

import android.app.Activity
import android.app.Application

open class DefaultAppConfigImpl: AppConfigInterface {

    override fun config(app: Application) {
    }

    override fun getAppHostUrl(nativeServer: Boolean, urlType: String): String {
        return "https://www.parcel-app.example"
    }

    override fun onAppToFront(activity: Activity?) {
    }

    override fun unConfig(app: Application) {
    }

}

/*
 * Sends one analytics event to Huawei HiAnalytics when HMS is available without GMS, and to
 * Firebase Analytics otherwise, using the application instance in both cases. Null data becomes an
 * empty Bundle, and any Exception from either SDK is printed instead of reaching the caller.
 */
package com.velmebex.express.log

import android.content.Context
import android.os.Bundle

import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.GmsHmsUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.huawei.hms.analytics.HiAnalytics

object AnalysisUtil {

    fun report(key: String, data: Bundle?) {
        try {
            // As a result, devices with both services, or with neither, report to Firebase.
            if (!GmsHmsUtil.isGmsAvailable() && GmsHmsUtil.isHmsAvailable()) {
                HiAnalytics.getInstance(ExpressApplication.instance())
                        .onEvent(key, data ?: Bundle())
            } else {
                FirebaseAnalytics.getInstance(ExpressApplication.instance())
                        .logEvent(key, data ?: Bundle())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * Checks the device in two ways. isEmulator matches Build fingerprint, model, manufacturer, brand,
 * device and product against emulator markers. isRooted asks RootBeer with the application
 * instance. Both functions answer false when their check throws.
 */
package com.velmebex.express.utils

import android.os.Build
import com.velmebex.core.app.ExpressApplication
import com.scottyab.rootbeer.RootBeer

val deviceModels = arrayOf(
    "REDMI 8A",
    "V1962A",
    "V1986A",
    "PDPM00",
    "V1938CT",
    "C17"
)

fun isEmulator(context: ExpressApplication): Boolean {
    return try {
        // && binds tighter than ||, so BRAND and DEVICE must both start with "generic" for that
        // clause to count. Any single other clause is enough on its own.
        Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.lowercase().contains("vbox")
                || Build.FINGERPRINT.lowercase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
//是否root
fun isRooted(): Boolean {
    // A null application instance or any error from the check counts as not rooted.
    return try {
        ExpressApplication.instance!!.let {
            val math = RootBeer(it)
            return@let math.isRooted
        }
    } catch (e: Exception) {
        false
    }
}

/*
 * Login payload whose optional fields default to null, with a verify type of 1, a channel read
 * from the package manifest and a DeviceInfo built from the running device. Kotlin evaluates these
 * defaults again on every construction that omits them.
 */
package com.velmebex.express.login.data

import android.content.pm.PackageManager
import android.os.Build
import app.imaging.AppContextHolder
import com.velmebex.core.app.ExpressApplication
import handler.ClientInfo

data class LoginRequestBody(
    val sms_code: String?,
    val mobile: String,
    val referee_mobile: String? = null,
    val login_verify_type: Int? = 1,
    val password: String? = null,
    // Channel read from the application's meta-data
    val bc: String? = ExpressApplication.instance!!.run {
        /**
         * ExpressApplication.instance must already be set, or the !! throws. The string under the
         * CHANNEL meta-data key becomes bc.
         */
        return@run try {
            packageManager
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                .metaData
                .getString("CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package lookup fails, the stack trace is printed and bc falls back to an
            // empty string.
            e.printStackTrace()
            ""
        }
    },
    val deviceinfo: DeviceInfo = DeviceInfo(
        AppContextHolder.getVersion(),
        Build.MODEL,
        Build.VERSION.RELEASE,
        "",
        0
    )

) : ClientInfo()

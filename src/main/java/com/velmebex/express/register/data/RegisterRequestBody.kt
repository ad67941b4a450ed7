/*
 * Builds the registration request from the phone number, the SMS code, an optional referrer and an
 * optional password. When they are not passed in, the channel tag and the device details are
 * filled in at construction. The device details take the app version, the device model and the OS
 * release, with an empty string and zero in their last two fields.
 */
package com.velmebex.express.register.data

import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.Keep
import app.imaging.AppContextHolder
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.login.data.DeviceInfo
import handler.ClientInfo

@Keep
data class RegisterRequestBody(
    val sms_code: String,
    val mobile: String,
    val referee_mobile: String? = null,
    val referee_staff_id: Long? = null,
    val password: String? = null,
    val bc: String? = try {
        /**
         * Reads the CHANNEL entry from the application's manifest metadata for each instance built
         * without a bc value.
         */
        ExpressApplication.instance!!.packageManager.getApplicationInfo(
            ExpressApplication.instance!!.packageName, PackageManager.GET_META_DATA
        ).metaData.getString("CHANNEL")
    } catch (e: PackageManager.NameNotFoundException) {
        // Only a missing package is caught, and bc is then an empty string.
        e.printStackTrace()
        ""
    },
    val deviceinfo: DeviceInfo = DeviceInfo(
        AppContextHolder.getVersion(),
        Build.MODEL,
        Build.VERSION.RELEASE,
        "",
        0
    ),
) : ClientInfo()

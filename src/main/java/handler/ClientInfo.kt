/*
 * Collects client identity values when constructed and exposes them as a string map.
 */
package handler

import android.provider.Settings
import android.text.TextUtils
import app.imaging.AppContextHolder
import com.velmebex.common.CommonHelper
import config.ConfigManager

open class ClientInfo {
    var clientid: String = ""
    var clientsd: String = ""
    val os: String = "android"
    var version: String = ""

    /**
     * An empty stored client_id is replaced by CommonHelper's ANDROID_ID lookup under the
     * client_id key; an empty client_sd becomes the current time in milliseconds and is saved, so
     * later instances reuse it.
     */
    init {
        var clientIdS = ConfigManager.getString("client_id")
        if (TextUtils.isEmpty(clientIdS)) {
            clientIdS = CommonHelper.getSecureSettingAndStore(
                AppContextHolder.appContext, Settings.Secure.ANDROID_ID, "client_id"
            )
        }
        clientid = clientIdS

        var clientSdS = ConfigManager.getString("client_sd")
        if (TextUtils.isEmpty(clientSdS)) {
            clientSdS = "${System.currentTimeMillis()}"
            ConfigManager.putString("client_sd", clientSdS)
        }
        clientsd = clientSdS
        version = AppContextHolder.getVersion()
    }

    fun convertToMap(): Map<String, String> {
        return mapOf(
            "clientid" to clientid,
            "clientsd" to clientsd,
            "os" to os,
            "version" to version,
        )
    }
}

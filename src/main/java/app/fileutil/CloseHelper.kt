package app.fileutil

import android.text.TextUtils
import app.imaging.AppContextHolder
import com.velmebex.common.CommonHelper
import config.ConfigManager

object CloseHelper {
    /** The device id the app sends as X-DEVICE-ID: the stored client_id, else the secure android_id (then stored). */
    @JvmStatic
    fun getDeviceId(): String {
        val clientId = ConfigManager.getString("client_id")
        if (!TextUtils.isEmpty(clientId)) {
            return clientId
        }
        return CommonHelper.getSecureSettingAndStore(AppContextHolder.appContext, "android_id", "client_id") ?: ""
    }
}

package com.velmebex.core.persistence

import android.provider.Settings
import android.text.TextUtils
import app.imaging.AppContextHolder
import com.velmebex.common.CommonHelper
import config.ConfigManager

/**
 * The device's client id: the client_id in ConfigManager, else ANDROID_ID, which is then stored
 * under client_id.
 */
class ClientStore private constructor() {

    val clientId: String?
        get() {
            val stored = ConfigManager.getString("client_id")
            return if (TextUtils.isEmpty(stored)) {
                CommonHelper.getSecureSettingAndStore(AppContextHolder.context, Settings.Secure.ANDROID_ID, "client_id")
            } else {
                stored
            }
        }

    companion object {
        private val instance = ClientStore()

        @JvmStatic
        fun getInstance(): ClientStore = instance
    }
}

/*
 * Tags Crashlytics crash reports with the signed-in user and the device. The device id is cached
 * in ConfigManager under client_id, so later calls reuse it. Both methods run inside runCatching,
 * so any failure is silently dropped.
 */
package com.velmebex.express.user

import android.provider.Settings
import android.text.TextUtils
import config.ConfigManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.core.app.ExpressApplication

object CrashlyticsUser {
    private const val KEY_USER_TYPE = "user_type"
    private const val KEY_DEVICE_ID = "device_id"

    fun bind(user: UserData?, kaData: KAUserData?) {
        runCatching {
            val c: String? = user?.profile?.id?.toString()
            val ka: String? = kaData?.profile?.id
            // A common user wins over a KA user. For example, common id 42 gives ("C", "42"), and
            // no common user with a null or empty KA id gives ("none", "").
            val userType: Pair<String, String?> = when {
                c != null -> "C" to c
                ka.isNullOrEmpty() -> "none" to ""
                else -> "KA" to ka
            }
            val (userTypeStr, userId) = userType
            val crashlytics = FirebaseCrashlytics.getInstance()
            // Set the user id on the crash report metadata
            crashlytics.setUserId(userId)
            crashlytics.setCustomKey(KEY_USER_TYPE, userTypeStr)
        }
    }

    fun bindDevice() {
        runCatching {
            val crashlytics = FirebaseCrashlytics.getInstance()
            var clientId: String? = ConfigManager.getString("client_id")
            // A null or empty cached id falls back to the Android id, which is then stored for
            // later calls.
            if (TextUtils.isEmpty(clientId)) {
                // Get android id
                clientId = Settings.Secure.getString(
                    ExpressApplication.appContext.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                ConfigManager.putString("client_id", clientId)
            }
            crashlytics.setCustomKey(KEY_DEVICE_ID, clientId)
        }
    }
}

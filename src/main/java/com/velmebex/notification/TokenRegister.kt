/*
 * Fetches the Firebase messaging token and passes it to MessageTokenRegister with device type 1.
 * Devices that lack Google Play services but have Huawei services are skipped. The fetch is
 * asynchronous, so the upload happens in the completion listener.
 */
package com.velmebex.notification

import android.util.Log
import com.velmebex.core.app.ExpressApplication
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.api.HuaweiApiAvailability

object TokenRegister {

    private fun handleTokenTask(from: String, task: Task<String>) {
        // A failed fetch is only logged; nothing is sent.
        if (!task.isSuccessful) {
            Log.e(
                "okhttp",
                "++++++++++++++++++++++++++++++++++++++++++" + task.exception
            )
            return
        }
        val to = task.result
        MessageTokenRegister.sendRegistrationToServer(to!!, 1, from)
    }

    fun sendRegistrationToServer(from: String = TokenRequestFrom.LOGIN.description) {
        try {
            // Both availability checks use the application instance; an exception from them or
            // from the Firebase call is printed and swallowed.
            if (GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(ExpressApplication.instance!!) != ConnectionResult.SUCCESS
                && HuaweiApiAvailability.getInstance()
                    .isHuaweiMobileServicesAvailable(ExpressApplication.instance!!) == com.huawei.hms.api.ConnectionResult.SUCCESS
            ) {
                // Devices with HMS but without GMS get no FCM token
                return
            }
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                handleTokenTask(from, it)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}

// Firebase Messaging's event logging and androidx.biometric's CryptoObject wrapping, merged by the shrinker into MessageUtilsKt
package app.component

import android.content.Intent
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.Bundle
import android.security.identity.IdentityCredential
import android.text.TextUtils
import android.util.Log
import androidx.biometric.a0_2
import androidx.biometric.z
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.internal.common.w_2
import com.google.firebase.messaging.t_2
import analytics.AnalyticsLogger
import analytics.AnalyticsProvider
import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.Mac

object MessageUtils {

    fun isAnalyticsFlagged(intent: Intent?): Boolean {
        // Direct-boot deliveries are never treated as flagged.
        if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action) {
            return false
        }
        val extras = intent.extras ?: return false
        return "1" == extras.getString("google.c.a.e")
    }

    fun logAnalyticsEvent(intentExtras: Bundle?, event: String?) {
        // Without a default FirebaseApp, getInstance throws IllegalStateException, so the event is
        // dropped instead of crashing.
        try {
            FirebaseApp.getInstance()
        } catch (ex: IllegalStateException) {
            Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
            return
        }
        val bundle = intentExtras ?: Bundle()
        val params = Bundle()
        val messageId = bundle.getString("google.c.a.c_id")
        if (messageId != null) {
            params.putString("_nmid", messageId)
        }
        val messageName = bundle.getString("google.c.a.c_l")
        if (messageName != null) {
            params.putString("_nmn", messageName)
        }
        val label = bundle.getString("google.c.a.m_l")
        if (!TextUtils.isEmpty(label)) {
            params.putString("label", label)
        }
        val channelId = bundle.getString("google.c.a.m_c")
        if (!TextUtils.isEmpty(channelId)) {
            params.putString("message_channel", channelId)
        }
        var from: String? = null
        val rawFrom: String? = bundle.getString("from")
        // The sender is only recorded when it is a topic, such as "/topics/news".
        if (rawFrom != null && rawFrom.startsWith("/topics/")) {
            from = rawFrom
        }
        if (from != null) {
            params.putString("_nt", from)
        }
        val messageTime = bundle.getString("google.c.a.ts")
        if (messageTime != null) {
            // If the timestamp does not parse, only that field is skipped and the event is still
            // logged.
            try {
                params.putInt("_nmt", Integer.parseInt(messageTime))
            } catch (exception: NumberFormatException) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", exception)
            }
        }
        var messageDeviceTime: String? = null
        if (bundle.containsKey("google.c.a.udt")) {
            messageDeviceTime = bundle.getString("google.c.a.udt")
        }
        if (messageDeviceTime != null) {
            try {
                params.putInt("_ndt", Integer.parseInt(messageDeviceTime))
            } catch (exception: NumberFormatException) {
                Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", exception)
            }
        }
        val messageType = if (w_2.C(bundle)) "display" else "data"
        // The display/data type is only attached to "_nr" and "_nf" events.
        if ("_nr".equals(event) || "_nf".equals(event)) {
            params.putString("_nmc", messageType)
        }
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            params.toString()
        }
        val analyticsConnector = FirebaseApp.getInstance().get(AnalyticsLogger::class.java)
        if (analyticsConnector != null) {
            (analyticsConnector as AnalyticsProvider).logEvent("fcm", event, params)
        } else {
            Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
        }
    }

    /**
     * The first non-null field wins, checked as Cipher, then Signature, then Mac, then
     * IdentityCredential; null means no field was usable.
     */
    fun t_2?.toCryptoObject(): BiometricPrompt.CryptoObject? {
        if (this == null) return null
        (this.c as Cipher?)?.let { c ->
            return z.b(c)
        }
        (this.b as Signature?)?.let { s ->
            return z.a(s)
        }
        (this.d as Mac?)?.let { m ->
            return z.c(m)
        }
        // IdentityCredential is only used from Android 11 (API 30) upward; on older releases the
        // result is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (this.e_3 as IdentityCredential?)?.let { ic ->
                return a0_2.a(ic)
            }
        }
        return null
    }
}

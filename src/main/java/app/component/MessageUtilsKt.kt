package app.component

import android.content.Intent
import android.content.res.Resources
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.Bundle
import android.security.identity.IdentityCredential
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue

import androidx.biometric.a0_2
import androidx.biometric.z

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.internal.common.w_2
import com.google.firebase.messaging.t_2

import analytics.AnalyticsLogger
import analytics.AnalyticsProvider

import java.math.BigDecimal
import java.security.Signature
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.Mac

fun formatCentsPlain(cents:Long):String {
    // Locale.ENGLISH keeps '.' as the separator on every device, so 12345 cents gives "123.45".
    val big = BigDecimal(cents).setScale(5).divide(BigDecimal(100).setScale(5), 7)
    val decimalFormat= DecimalFormat("0.00", DecimalFormatSymbols(Locale.ENGLISH))
    var tempStr = decimalFormat.format(big)
    return tempStr
}
fun formatCentsFromString(cents:String):String {
    // A string with more than five decimals makes setScale(5) throw ArithmeticException, and
    // non-numeric text throws NumberFormatException.
    val big = BigDecimal(cents).setScale(5).divide(BigDecimal(100).setScale(5), 7)
    val decimalFormat= DecimalFormat("0.00", DecimalFormatSymbols(Locale.ENGLISH))
    val tempStr = decimalFormat.format(big)
    return tempStr
}

fun formatCentsInt(cents:Int):String {
    val p  = BigDecimal(cents).setScale(5).divide(BigDecimal(100).setScale(5),7)
    // This variant groups thousands: 123456789 gives "1,234,567.89".
    val decimalFormat = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ENGLISH))
    val tempString = decimalFormat.format(p)
    return tempString
}

fun formatCentsLong(cents:Long):String {
    val p  = BigDecimal(cents).setScale(5).divide(BigDecimal(100).setScale(5),7)
    val decimalFormat= DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ENGLISH))
    val tempStr = decimalFormat.format(p)
    return tempStr
}

fun formatThousandthsLong(thousandths:Long):String {
    // Zero gives "0" rather than "0.00"; otherwise 1234 gives "1.23".
    if (thousandths==0L)
        return "0"
    else{
        val big = BigDecimal(thousandths).setScale(5).divide(BigDecimal(1000).setScale(5), 7)
        val decimalFormat=DecimalFormat("###0.00", DecimalFormatSymbols(Locale.ENGLISH))
        val pStr = decimalFormat.format(big)
        return pStr
    }
}
fun formatThousandthsInt(thousandths:Int):String {
    if (thousandths==0)
        return "0"
    else{
        val big = BigDecimal(thousandths).setScale(5).divide(BigDecimal(1000).setScale(5), 7)
        val decimalFormat=DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ENGLISH))
        val pStr = decimalFormat.format(big)
        return pStr
    }
}


/**
 * The input is in seconds, so it is scaled to milliseconds. The default time zone applies, and the
 * output ends with a space.
 */
fun formatDateTimeSeconds(date: Long): String {
    val simpleDateFormat=SimpleDateFormat("yyyy-MM-dd HH:mm:ss ")
    return simpleDateFormat.format(Date(date*1000))

}

fun formatDateDayMonthYear(date: Long): String {
    val simpleDateFormat=SimpleDateFormat("dd/MM/yyyy")
    return simpleDateFormat.format(Date(date*1000))

}



/**
 * Uses system density and truncates, so 16 dp at density 2.0 gives 32 px.
 */
fun Int.dpToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        Resources.getSystem().displayMetrics).toInt()
}

/**
 * toInt drops any fraction past two decimals, so "1.239" gives 123.
 */
fun parseToHundredths(value:String) = BigDecimal(value).multiply(BigDecimal("100")).toInt()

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

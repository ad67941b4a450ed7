/*
 * Shared helpers that make a substring of a TextView clickable and tinted, format integer cent
 * amounts, and unwrap Hilt fragment context wrappers to an activity. Others parse query strings
 * into a Bundle, read device state (enabled accessibility services, charging status, signing
 * certificate hash) and open FlashWebActivity. The functions are independent, and the only state
 * is the initialized flag. The two web launchers depend on getActivity, so they do nothing when
 * the Context is neither an Activity nor a Hilt FragmentContextWrapper around one.
 */
@file:JvmName("AppUtilsKt")

package com.velmebex.express.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.accessibility.AccessibilityManager
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.widget.copytext.CopyTextView
import com.scottyab.rootbeer.RootBeer

import dagger.hilt.android.internal.managers.ViewComponentManager

import navigation.ActivityNavigator

import java.math.BigDecimal
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import me.yokeyword.fragmentation.SupportActivity

@Volatile
var initialized = false


/**
 * Covers the first occurrence of textToHighlight with a click span and a colour span over the same
 * range, so textToHighlight must occur in fullText. For example, "Read Terms" with "Terms" gives
 * the range 5 to 10. LinkMovementMethod is what passes taps to the span, and the transparent
 * highlightColor hides the pressed background.
 */
fun TextView.highlightLink(fullText: String, textToHighlight: String, callback: () -> Unit) {
    val spannable = SpannableString(fullText)
    // Index 0 keeps the default underline, because only index 3 turns it off.
    val clickableSpan = LambdaClickableSpan(callback, 0)
    spannable.setSpan(clickableSpan, fullText.indexOf(textToHighlight), fullText.indexOf(textToHighlight) + textToHighlight.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    val colorSpan = ForegroundColorSpan(resources.getColor(R.color.color_169b))
    spannable.setSpan(colorSpan, fullText.indexOf(textToHighlight), fullText.indexOf(textToHighlight) + textToHighlight.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    text = spannable
}
/**
 * Works like highlightLink for two substrings, each with its own callback and each located by its
 * first indexOf. Indexes 1 and 2 both keep the underline.
 */
fun highlightTwoLinks(view: TextView, fullText: String, textToHighlight1: String, callback1: () -> Unit, textToHighlight2: String, callback2: () -> Unit) {
    val spannable3 = SpannableString(fullText)

    val clickableSpan = LambdaClickableSpan(callback1, 1)
    spannable3.setSpan(clickableSpan, fullText.indexOf(textToHighlight1), fullText.indexOf(textToHighlight1) + textToHighlight1.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    val colorSpan = ForegroundColorSpan(view.resources.getColor(R.color.color_169b))
    spannable3.setSpan(colorSpan, fullText.indexOf(textToHighlight1), fullText.indexOf(textToHighlight1) + textToHighlight1.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    val clickableSpan2 = LambdaClickableSpan(callback2, 2)
    spannable3.setSpan(clickableSpan2, fullText.indexOf(textToHighlight2), fullText.indexOf(textToHighlight2) + textToHighlight2.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    val colorSpan2 = ForegroundColorSpan(view.resources.getColor(R.color.color_169b))
    spannable3.setSpan(colorSpan2, fullText.indexOf(textToHighlight2), fullText.indexOf(textToHighlight2) + textToHighlight2.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    view.movementMethod = LinkMovementMethod.getInstance()
    view.highlightColor = Color.TRANSPARENT
    view.text = spannable3
}
/**
 * Collects the ResolveInfo of each enabled accessibility service of any feedback type. It needs
 * ExpressApplication.instance to be set, and an exception during the loop is swallowed, returning
 * the entries gathered so far.
 */
fun getAccessibilityServices(): ArrayList<ResolveInfo> {
    val accessibilityManager =
        ExpressApplication.instance!!.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    val enabledServices: List<AccessibilityServiceInfo> =
        accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
    val result = arrayListOf<ResolveInfo>()
    try {
        enabledServices.forEach {
            val packageName = it.resolveInfo.serviceInfo.packageName
            try {
                result.add(it.resolveInfo)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("okhttp--------++++error","Package not found: $packageName", e)
            }
        }
    } catch (e: Exception) {
    }
    return result
}
// False when either value is not a number
fun isGreaterThan(s1: String, codMax: String): Boolean {
    val bigDecimal1 = s1.toBigDecimalOrNull() ?: return false
    val bigDecimal2 = codMax.toBigDecimalOrNull() ?: return false
    // The test is strict on the sign of the difference, so "10.50" against "10.5" gives zero and
    // returns false.
    return bigDecimal1.subtract(bigDecimal2).toDouble() > 0
}
/**
 * Returns "1" while charging or full and "0" in every other status. It returns "" if the service
 * lookup or the property read throws.
 */
fun getChargingFlag(context: Context): String {
    return try {
        val bm =
            context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val status = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)
        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
            "1"
        } else {
            "0"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
// Format 1210 -> 12.10
fun formatAmount(input: Int): String {
    // An integer divided by 100 needs at most two decimals, so the quotient fits the kept scale of
    // 5 exactly and ROUND_UNNECESSARY never has to round.
    val amountInDollars = input.toBigDecimal().setScale(5)
        .divide(100.toBigDecimal().setScale(5), BigDecimal.ROUND_UNNECESSARY)
    // The pattern uses the device locale's symbols, so the decimal separator can differ from the
    // fixed English one in formatAmountWithComma.
    val formatter = DecimalFormat("0.00")
    return formatter.format(amountInDollars)
}
// Format 1210110 -> 12,101.10
fun formatAmountWithComma(input: Long): String {
    val amountInDollars = input.toBigDecimal().setScale(5)
        .divide(100.toBigDecimal().setScale(5), BigDecimal.ROUND_UNNECESSARY)
    // Locale.ENGLISH pins ',' for grouping and '.' for decimals whatever the device locale.
    val formatter = DecimalFormat("#,##0.00",DecimalFormatSymbols(Locale.ENGLISH))
    return formatter.format(amountInDollars)
}


/**
 * toLong drops the fraction toward zero, so 1299 becomes 12.99 and then 12, and -1299 becomes -12.
 */
fun convertToYuan(input: Long): Long {
    val amountInDollars = input.toBigDecimal().setScale(5)
        .divide(100.toBigDecimal().setScale(5), BigDecimal.ROUND_UNNECESSARY)
    return amountInDollars.toLong()
}

/**
 * A Hilt FragmentContextWrapper yields its baseContext only when that is itself an Activity. Any
 * other Context, including other wrappers, gives null.
 */
@SuppressLint("RestrictedApi")
tailrec fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ViewComponentManager.FragmentContextWrapper -> {
        val baseActivity = baseContext
        if (baseActivity is Activity) baseActivity else null
    }
    else -> null
}

/**
 * Same unwrapping as getActivity, but it accepts only a FragmentActivity.
 */
@SuppressLint("RestrictedApi")
tailrec fun Context.getFragmentActivity(): FragmentActivity? = when (this) {
    is FragmentActivity -> this
    is ViewComponentManager.FragmentContextWrapper -> {
        val baseActivity = baseContext
        if (baseActivity is FragmentActivity) baseActivity else null
    }
    else -> null
}
/**
 * Same unwrapping as getActivity, but it accepts only a SupportActivity.
 */
@SuppressLint("RestrictedApi", "QueryPermissionsNeeded")
tailrec fun Context.getSupportActivity(): SupportActivity? = when (this) {
    is SupportActivity -> this
    is ViewComponentManager.FragmentContextWrapper -> {
        val baseActivity = baseContext
        if (baseActivity is SupportActivity) baseActivity else null
    }
    else -> null
}
/**
 * Takes seconds, not milliseconds, and formats in the default time zone and locale. The pattern
 * leaves a trailing space, so 0 in UTC gives "1970-01-01 00:00:00 ".
 */
fun formatTimestamp(timestamp: Long): String {
    val date = Date(timestamp * 1000)
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss ")
    return format.format(date)
}

fun highlightNoUnderlineLink(view: TextView, fullText: String, textToHighlight: String, callback: () -> Unit) {
    val spannable = SpannableString(fullText)
    // Index 3 makes LambdaClickableSpan skip the underline, so the link shows only by its colour.
    val clickableSpan = LambdaClickableSpan(callback, 3)
    spannable.setSpan(clickableSpan, fullText.indexOf(textToHighlight), fullText.indexOf(textToHighlight) + textToHighlight.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    val colorSpan = ForegroundColorSpan(view.resources.getColor(R.color.color_169b))
    spannable.setSpan(colorSpan, fullText.indexOf(textToHighlight), fullText.indexOf(textToHighlight) + textToHighlight.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    view.movementMethod = LinkMovementMethod.getInstance()
    view.highlightColor = Color.TRANSPARENT
    view.text = spannable
}
/**
 * Turns "a=1&b=x%20y" into a=1 and b="x y". Only values are Uri-decoded, and a repeated key keeps
 * its last value. Null or empty input gives null, while input with no usable pair gives an empty
 * Bundle.
 */
fun String?.parseQueryToBundle(): Bundle? {
    if (this == null || this.isEmpty()) {
        return null
    }
    // dropLastWhile removes the empty pieces left by trailing separators, as in "a=1&&".
    val params = split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val bundle = Bundle()
    for (param in params) {
        val delimiter = param.indexOf("=")
        // Skips pairs with no '=', with '=' first, or with '=' last, such as "a", "=1" and "a=".
        if (delimiter <= 0 || delimiter >= param.length - 1) {
            continue
        }
        val key = param.substring(0, delimiter)
        val value = Uri.decode(param.substring(delimiter + 1))
        bundle.putString(key, value)
    }
    return bundle
}
/**
 * Returns the bitmap's own config unless it is null or HARDWARE, and ARGB_8888 in those cases.
 */
fun android.graphics.Bitmap.getSafeConfig(): android.graphics.Bitmap.Config {
    return config?.takeIf { it != android.graphics.Bitmap.Config.HARDWARE } ?: android.graphics.Bitmap.Config.ARGB_8888
}

fun Context.openWebUrl(url: String) {
    getActivity()?.run {
        // The URL is passed as the "web_param_url" extra.
        ActivityNavigator.startActivity(this, FlashWebActivity::class.java, "web_param_url" to url)
    }
}
fun Context.openWebPage(vararg pages: Pair<String, Any?>) {
    getActivity()?.run {
        ActivityNavigator.startActivity(this, FlashWebActivity::class.java, *pages)
    }
}
// Compares the SHA-256 of the first APK signer, as lowercase hex, with the release certificate
fun isSignatureValid(context: ExpressApplication): Boolean {
    return try {
        // A null signingInfo or signer array leads to false. Only the first signer is hashed.
        val signatures = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            .signingInfo?.apkContentsSigners

        if (signatures != null) {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(signatures[0].toByteArray())
            val hash = digest.digest()
            val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
            val hexChars = CharArray(hash.size * 2)
            for (i in hash.indices) {
                val b = hash[i].toInt()
                // Each byte becomes two hex digits, high nibble first. Masking with 0xff removes
                // sign extension, so byte -1 becomes "ff".
                hexChars[i * 2] = hexDigits[(b and 0xff) ushr 4]
                hexChars[i * 2 + 1] = hexDigits[b and 0xf]
            }
            val currentSignatureHash = String(hexChars)
            val releaseSignatureHash = "a5cbdc1da0705dda2fc1c724043d5a019731ec4429ac27f25ad94fa7ae16508a"
            currentSignatureHash.equals(releaseSignatureHash, ignoreCase = true)
        } else {
            false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/*
 * Top-level formatting helpers for values the server sends as integers: amounts are divided by
 * 100, weights by 1000, and timestamps in seconds are multiplied by 1000 before formatting. Number
 * output uses English symbols, so '.' and ',' stay fixed whatever the device locale, while the
 * date helpers follow the default time zone and locale. Helpers for margins, phone calls and
 * DecimalFormat symbols sit alongside.
 */
package com.velmebex.enterpriseuser.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * divide with a rounding mode keeps the dividend's scale of 5, so dividing by 100 stays exact.
 * 123456 gives 1234.56000 and prints as "1,234.56", and -5 prints as "-0.05".
 */
fun getMoneyText(valueFromNet: Int): String {
    val b1 = BigDecimal(valueFromNet).setScale(5)
    val b2 = BigDecimal(100).setScale(5)
    val divedValue = b1.divide(b2, 7)
    val decimalFormat = DecimalFormat("#,##0.00",DecimalFormatSymbols(Locale.ENGLISH))
    return decimalFormat.format(divedValue)
}

fun getMoneyText(valueFromNet: Long): String {
    val b1 = BigDecimal(valueFromNet).setScale(5)
    val b2 = BigDecimal(100).setScale(5)
    val divedValue = b1.divide(b2, 7)
    val decimalFormat = DecimalFormat("#,##0.00",DecimalFormatSymbols(Locale.ENGLISH))
    return decimalFormat.format(divedValue)
}

/**
 * Inverse of the amount helpers: "12.34" gives 1234, but toInt drops any remaining fraction, so
 * "12.345" also gives 1234. Non-numeric text throws NumberFormatException.
 */
fun multiply(value: String): Int {
    val b1 = BigDecimal(value)
    val b2 = BigDecimal("100")
    val divedValue = b1.multiply(b2)
    return divedValue.toInt()
}

/**
 * Same arithmetic as getMoneyText but without grouping, so 123456 gives "1234.56".
 */
fun getCodText(valueFromNet: Int): String {
    val b1 = BigDecimal(valueFromNet).setScale(5)
    val b2 = BigDecimal(100).setScale(5)
    val dividValue = b1.divide(b2, 7)
    val decimalFormat = DecimalFormat("0.00",DecimalFormatSymbols(Locale.ENGLISH))
    return decimalFormat.format(dividValue)
}

fun getCodText(valueFromNet: Long): String {
    val b1 = BigDecimal(valueFromNet.toLong()).setScale(5)
    val b2 = BigDecimal(100).setScale(5)
    val dividValue = b1.divide(b2, 7)
    val decimalFormat = DecimalFormat("0.00",DecimalFormatSymbols(Locale.ENGLISH))
    return decimalFormat.format(dividValue)
}

/**
 * The quotient keeps scale 0 and rounds toward zero, so 199 gives "1" and -199 gives "-1".
 */
fun getCodTextInt(valueFromNet: Long): String {
    val b1 = BigDecimal(valueFromNet.toString())
    val b2 = BigDecimal("100")
    val dividValue = b1.divide(b2, RoundingMode.DOWN)
    return dividValue.toInt().toString()
}

/**
 * milesTime is in seconds and the product is computed as a Long. In a UTC zone, 0 gives
 * "1970-01-01 00:00:00 ", keeping the pattern's trailing space.
 */
fun getStandardDate(milesTime: Long): String {
    val currentTime = Date((1000 * milesTime))
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss ")
    return formatter.format(currentTime)
}

fun getYYMMDDTime(milesTime: Long): String {
    val currentTime = Date((1000 * milesTime))
    val formatter = SimpleDateFormat("dd-MM-yyyy")
    return formatter.format(currentTime)
}

fun getParcelTime(milesTime: Long): String {
    val currentTime = Date((1000 * milesTime))
    val formatter = SimpleDateFormat("dd/MM/yyyy")
    return formatter.format(currentTime)
}

fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
    if (v.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = v.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(l, t, r, b)
        v.requestLayout()
    }
}

/**
 * Zero returns "0" rather than "0.00". Other values use DecimalFormat's default half-even
 * rounding, so 12345 becomes 12.345 and prints as "12.34".
 */
fun getWeightText(weight: Int): String {
    if (weight == 0) {
        return "0"
    } else {
        val b1 = BigDecimal(weight).setScale(5)
        val b2 = BigDecimal(1000).setScale(5)
        val divedValue = b1.divide(b2, 7)
        val decimalFormat = DecimalFormat("#,##0.00",DecimalFormatSymbols(Locale.ENGLISH))
        return decimalFormat.format(divedValue)
    }
}

fun getWeightTextLong(weight: Long): String {
    if (weight == 0L) {
        return "0"
    } else {
        val b1 = BigDecimal(weight).setScale(5)
        val b2 = BigDecimal(1000).setScale(5)
        val divedValue = b1.divide(b2, 7)
        // Unlike getWeightText, there is no grouping here, so 1234567 prints as "1234.57".
        val decimalFormat = DecimalFormat("###0.00",DecimalFormatSymbols(Locale.ENGLISH))
        return decimalFormat.format(divedValue)
    }
}

    /**
     * On API 23 and later, if CALL_PHONE is not granted, only a permission request with request
     * code 0 is sent and no call is placed, so the caller has to call again after the grant.
     */
    fun startCall(phoneNum: String,activity:Activity) {
        val intent = Intent(Intent.ACTION_CALL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE), 0)
            } else {
                activity.startActivity(intent)
            }
        } else {
            activity.startActivity(intent)
        }
    }

/**
 * Changes and returns the same DecimalFormat. The new symbols come from the default locale, so
 * only the decimal separator is forced to '.'.
 */
fun resolveDecimal(decimalFormat:DecimalFormat):DecimalFormat{
    val dfs = DecimalFormatSymbols()
    dfs.decimalSeparator='.'
    decimalFormat.decimalFormatSymbols=dfs
    return decimalFormat
}

/** The receiver forms its callers write: amount.getMoneyText(), seconds.getYYMMDDTime(). */
@JvmName("moneyTextOfInt")
fun Int.getMoneyText(): String = getMoneyText(this)

@JvmName("moneyTextOfLong")
fun Long.getMoneyText(): String = getMoneyText(this)

@JvmName("yyMMddTimeOf")
fun Long.getYYMMDDTime(): String = getYYMMDDTime(this)

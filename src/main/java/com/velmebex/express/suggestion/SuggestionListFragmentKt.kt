/*
 * Converts a Unix timestamp string in seconds to "yyyy-MM-dd HH:mm:ss" in the default time zone;
 * null or empty gives "", and non-numeric text throws NumberFormatException.
 */
@file:JvmName("SuggestionListFragmentKt")

package com.velmebex.express.suggestion

import android.text.TextUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

fun stampToDate(s: String?): String {
    if (TextUtils.isEmpty(s)) {
        return ""
    }
    val res: String
    val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val lt = s!!.toLong()
    // The stamp is in seconds
    val date = Date(lt * 1000)
    res = simpleDateFormat.format(date)
    return res
}

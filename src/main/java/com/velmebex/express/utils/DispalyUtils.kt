/*
 * Formatting helpers for amounts, weights and second-based timestamps, plus setting layout margins
 * and placing a phone call. Amounts arrive as integer hundredths and weights as integer
 * thousandths. Both are divided with BigDecimal at scale 5 and rendered through DecimalFormat.
 */
package com.velmebex.express.utils

import android.Manifest.permission.CALL_PHONE
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.core.content.PermissionChecker.PERMISSION_GRANTED

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

fun getMoneyText(valueFromNet: Int): String {
    val value = BigDecimal(valueFromNet).setScale(5);
    val owner = BigDecimal(100).setScale(5);
    // Rounding mode 7 is BigDecimal's ROUND_UNNECESSARY. It cannot throw here because dividing a
    // scale-5 integer by 100 is exact: 123456 becomes 1234.56000 and formats as "1,234.56".
    val dividValue = value.divide(owner, 7);
    val decimalFormat = DecimalFormat("#,##0.00");
    return decimalFormat.format(dividValue);
}

fun getCodText(valueFromNet: Int): String {
    val value = BigDecimal(valueFromNet).setScale(5);
    val owner = BigDecimal(100).setScale(5);
    val dividValue = value.divide(owner, 7);
    // This pattern has no grouping separator, so 123456 gives "1234.56" and -5 gives "-0.05".
    val decimalFormat = DecimalFormat("0.00");
    return decimalFormat.format(dividValue);
}

/**
 * 返回yyyy-MM-dd HH:mm:ss格式时间
 */
fun getStandardDate(milesTime: Long): String {
    // The input is in seconds, hence the multiply. Formatting uses the default locale and time
    // zone.
    val currentTime = Date(1000 * milesTime)
    val formatter =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss ")
    return formatter.format(currentTime)
}

/**
 * 根据时间戳将时间转化成 dd-MM-yyyy类型.
 *
 * @param milesTime 时间戳
 * @return 转化之后的时间
 */
fun getYYMMDDTime(milesTime: Long): String {
    val currentTime = Date(1000 * milesTime)
    val formatter =
        SimpleDateFormat("dd-MM-yyyy")
    return formatter.format(currentTime)
}

fun getParcelTime(milesTime: Long): String {
    val currentTime = Date(1000 * milesTime)
    val formatter =
        SimpleDateFormat("dd/MM/yyyy")
    return formatter.format(currentTime)
}

fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
    // Views whose params lack margins are left untouched. requestLayout is needed for the new
    // margins to take effect.
    if (v.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = v.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(l, t, r, b)
        v.requestLayout()
    }
}

/**
 * 获取重量文本
 *
 * @param weight 重量
 */
fun getWeightText(weight: Int): String {
    if (weight == 0) {
        // Zero returns "0" rather than "0.00"; otherwise 1500 becomes "1.50".
        return "0";
    }
    val weightBDL = BigDecimal(weight).setScale(5);
    val owner = BigDecimal(1000).setScale(5)
    val dividValue = weightBDL.divide(owner, 7);
    return DecimalFormat("#,##0.00").format(dividValue);
}

/**
 * desc  : 打电话
 */
fun startCall(phoneNum: String, activity: Activity) {
    val intent = Intent(Intent.ACTION_CALL)
    val data = Uri.parse("tel:$phoneNum")
    intent.data = data

    //权限检查
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Without the permission, only a request with code 0 is made and no call is placed, so the
        // caller must call again after the grant.
        if (PermissionChecker.checkSelfPermission(
                activity,
                CALL_PHONE
            ) != PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(CALL_PHONE),
                0
            )
        } else {
            activity.startActivity(intent)
        }
    } else {
        activity.startActivity(intent)
    }
}

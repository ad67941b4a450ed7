/*
 * Reports analytics events through either Firebase or Huawei analytics, choosing the backend at
 * each call by checking which mobile services the device offers; both checks and both backends use
 * the ExpressApplication instance.
 */
package com.velmebex.creditpay.utils

import android.os.Bundle
import com.velmebex.core.app.ExpressApplication
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.api.HuaweiApiAvailability

object ServiceCheckUtil {


    /// 获取华为服务状态
    private fun isHmsAvailable(): Boolean {
        // Only a result code of 0 counts as available.
        return HuaweiApiAvailability.getInstance()
            .isHuaweiMobileServicesAvailable(ExpressApplication.instance()) == 0
    }

    /// 获取谷歌服务状态
    fun isGmsAvailable(): Boolean {
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(ExpressApplication.instance()) == ConnectionResult.SUCCESS
    }

    /// 上报埋点事件
    fun report(key: String, name: String) {
        try {
            val bundle = Bundle()
            // The item id is the name prefixed with "id-", so name "login" gives "id-login"; the
            // same bundle goes to whichever backend is chosen.
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.format("id-%s", name))
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "ContentType")

            // 如果没有谷歌服务，并且有华为服务则走华为埋点
            if (!isGmsAvailable() && isHmsAvailable()) {
                val instance = HiAnalytics.getInstance(ExpressApplication.instance())
                instance.onEvent(key, bundle)
            } else {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(ExpressApplication.instance())
                mFirebaseAnalytics.logEvent(key, bundle)
            }
        } catch (e: Exception) {
            // Any failure is printed and swallowed, so reporting never throws to the caller.
            e.printStackTrace()
        }
    }
}

/*
 * Sets a Bundle's class loader to the given Context's class loader, but only on API level 29
 * devices whose Build.MODEL is in a fixed list. On every other device, intercept leaves the bundle
 * untouched.
 */
package com.velmebex.express.utils

import android.content.Context
import android.os.Build
import android.os.Bundle

object FixFragmentHelper {

    /**
     * @param  deviceModel 存放着出现问题的机型
     *
     * 针对Q版本而定
     */
    private val deviceModel = arrayOf(
        "REDMI 8A",
        "V1962A",
        "V1986A",
        "PDPM00",
        "V1938CT",
        "C17"
    )

    /**
     * 判断设备Build.MODEL是否属于需要处理的机型
     * @return *** true 是  ; false 不是属于*****
     */
    private fun condition(): Boolean {
        val deviceMode = Build.MODEL
        // The model match is exact and case-sensitive, so "Redmi 8A" would not qualify.
        return Build.VERSION.SDK_INT == 29 && deviceModel.contains(deviceMode)
    }

    /**
     * 修改ClassLoader
     * @param  context 提供ClassLoader
     */
    fun intercept(
        context: Context,
        bundle: Bundle?
    ) {
        if (bundle != null && condition()) bundle.classLoader = context.classLoader
    }

}

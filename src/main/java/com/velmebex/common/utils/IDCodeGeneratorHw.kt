/*
 * Offers the same TOTP code generation as IDCodeGenerator, plus a helper that reads an address
 * from a Huawei site search response.
 */
package com.velmebex.common.utils

import android.content.Context

import com.google.android.apps.authenticator.OtpProvider
import com.google.android.apps.authenticator.OtpType
import com.google.android.apps.authenticator.TotpClock
import com.huawei.hms.site.api.model.TextSearchResponse

object IDCodeGeneratorHw {

    fun generateIDNumber(userToken: String,context: Context): String? {
        return try {
            val otpProvider = OtpProvider(TotpClock(context))
            val otpType = OtpType.TOTP
            otpProvider.getNextCode(userToken, otpType)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 根据华为地图搜索地址结果，取第一个结果的格式化地址
     */
    fun getFormatAddress(res: TextSearchResponse?): String? {
        // takeIf rejects a null or empty site list so first() cannot throw. The result is null in
        // that case, and also when the response or that site's formatAddress is null.
        return res?.takeIf{ it.sites != null && it.sites.isNotEmpty() }?.sites?.first()?.formatAddress
    }

}

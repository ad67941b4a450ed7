/*
 * Supplies the identity code text for the inherited main screen from the cached user's otp_token
 * and otp_id. The code comes from d_2(TotpClock(context)).i(token, OtpType.TOTP), and the
 * formatter's prefix is put in front of it.
 */
package com.velmebex.enterpriseuser.main

import com.alibaba.sdk.android.oss.common.utils.d_2
import com.velmebex.core.app.ExpressApplication
import com.google.android.apps.authenticator.OtpType
import com.google.android.apps.authenticator.TotpClock
import com.huawei.hms.api.HuaweiApiAvailability
import dagger.hilt.android.AndroidEntryPoint
import hg.OtpCodeFormatter
import util.task.GmsAvailability
import util.task.GmsAvailabilityHolder

@AndroidEntryPoint
class OtpCodeFragment : HiltMainFragment() {
    /**
     * Returns null when there is no cached profile, no otp_token, or when producing the code
     * throws.
     */
    override fun getIdCode(): String? {
        val kaUser = userCacheService.kaUser()
        val profile = kaUser?.profile
        // Gms and Huawei availability pick the branch, but both branches run the same call.
        if (profile != null && profile.otp_token != null) {
            // Google Play services missing but Huawei Mobile Services present
            val totp = if (GmsAvailabilityHolder.instance.checkAvailability(
                    ExpressApplication.instance!!, GmsAvailability.VERSION_CODE
                ) != 0 &&
                HuaweiApiAvailability.getInstance()
                    .isHuaweiMobileServicesAvailable(ExpressApplication.instance!!) == 0
            ) {
                val otpToken = profile.otp_token!!
                val applicationContext = _mActivity.applicationContext
                // Any exception is printed and turned into null, so the method falls through to
                // return null instead of crashing the screen.
                try {
                    d_2(TotpClock(applicationContext)).i(otpToken, OtpType.TOTP)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                val otpToken = profile.otp_token!!
                val applicationContext = _mActivity.applicationContext
                try {
                    d_2(TotpClock(applicationContext)).i(otpToken, OtpType.TOTP)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            if (totp != null) {
                // The result is the prefix built from 2, otp_id and the code, followed by the code
                // itself.
                return OtpCodeFormatter.prefix(2, profile.otp_id, totp) + totp
            }
        }
        return null
    }
}

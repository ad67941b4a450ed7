/*
 * Builds the ID code string for the cached user's profile, or returns null. The profile's OTP
 * token goes to one of two generators, picked by which mobile services are present. The generated
 * number is then prefixed with a value that AccountHelper derives from the profile's otp_id.
 */
package com.velmebex.enterpriseuser.main

import com.velmebex.common.utils.IDCodeGenerator
import com.velmebex.common.utils.IDCodeGeneratorHw
import com.velmebex.core.GmsHmsUtil
import com.google.android.apps.authenticator.AccountHelper

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BIDBarcodeFragment : Hilt_BIDBarcodeFragment() {

    /**
     * Returns null when there is no cached user, no profile or no otp_token, or when the generator
     * gives null.
     */
    override fun getIdCode(): String? =
        userCacheService.kaUser()?.profile?.let {
            // Huawei generator only when GMS is missing and HMS is present
            val otpNumber = it.otp_token?.let { otp ->
                if (GmsHmsUtil.isGmsAvailable() || GmsHmsUtil.isHmsAvailable().not())
                    IDCodeGenerator.generateIDNumber(
                        otp,
                        _mActivity.applicationContext
                    )
                else
                    IDCodeGeneratorHw.generateIDNumber(
                        otp,
                        _mActivity.applicationContext
                    )
            }
            // The result is AccountHelper's value for (2, otp_id, number) followed by the number
            // itself, in that order.
            otpNumber?.let { otp_number ->
                "".plus(AccountHelper.generateIDNumber(2, it.otp_id, otp_number))
                    .plus(otp_number)
            }
        }

    fun refreshPay() {
    }
}

/*
 * Builds a TOTP code for userToken with an OtpProvider whose TotpClock comes from the given
 * context; any exception is printed and turned into null.
 */
package com.velmebex.common.utils

import android.content.Context

import com.google.android.apps.authenticator.OtpProvider
import com.google.android.apps.authenticator.OtpType
import com.google.android.apps.authenticator.TotpClock

object IDCodeGenerator {

    fun generateIDNumber(userToken: String, context: Context): String? {
        return try {
            val otpProvider = OtpProvider(TotpClock(context))
            val otpType = OtpType.TOTP
            otpProvider.getNextCode(userToken, otpType)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}

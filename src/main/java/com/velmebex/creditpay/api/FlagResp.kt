/*
 * Carries two integer flags, fcpFlag and smeFlag, which @Keep preserves through shrinking.
 */
package com.velmebex.creditpay.api

import androidx.annotation.Keep

@Keep
data class FlagResp(
    val fcpFlag: Int,
    val smeFlag: Int
)

/*
 * Bundles a user token, FlagResp and CreditConfig; only config is var, so it can be reassigned.
 */
package com.velmebex.creditpay.api

import androidx.annotation.Keep

@Keep
data class OpenLogin(
    val userToken: String,
    val flag: FlagResp,
    var config: CreditConfig
)

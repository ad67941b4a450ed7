/*
 * Pairs an integer whitelist value with an ItemDictionary, and @Keep exempts it from shrinking.
 */
package com.velmebex.creditpay.api

import androidx.annotation.Keep

@Keep
data class CreditConfig(
    val inWhitelist: Int,
    val itemDictionary: ItemDictionary
)

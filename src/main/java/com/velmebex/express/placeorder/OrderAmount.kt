/*
 * Mutable Serializable entry pairing an amount and an item, each with its text, plus a hidden
 * flag.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OrderAmount(
    var amount: Long,
    var amount_text: String,
    var hidden: Boolean,
    var item: String,
    var item_text: String
) : Serializable

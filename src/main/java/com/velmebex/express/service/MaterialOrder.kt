/*
 * Serializable record of three non-null strings: name, phone and estimate_delivery_date.
 */
package com.velmebex.express.service

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MaterialOrder(
    val name: String,
    val phone: String,
    val estimate_delivery_date: String,
) : Serializable

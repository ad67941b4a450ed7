/*
 * Groups three optional rates, standard, speed and bulky, each paired with its own optional
 * message.
 */
package com.velmebex.common.inquire

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class InquirePriceBatchData(
    val standard_rate: InquirePriceRate?,
    val speed_rate: InquirePriceRate?,
    val bulky_rate: InquirePriceRate?,
    val standard_message: String?,
    val speed_message: String?,
    val bulky_message: String?,
)

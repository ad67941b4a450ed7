/*
 * Serializable set of fruit shipping switches plus a maximum weight; @Keep stops shrinking from
 * renaming its snake_case fields.
 */
package com.velmebex.express.deliver

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FruitRule(
    val customer_fruit_enable: Boolean,
    val fruit_bulky_enable: Boolean,
    val fruit_freight_insure_enable: Boolean,
    val fruit_insured_enable: Boolean,
    val fruit_max_weight: Int,
    val fruit_opd_insure_enable: Boolean,
    val fruit_switch: Boolean
) : Serializable

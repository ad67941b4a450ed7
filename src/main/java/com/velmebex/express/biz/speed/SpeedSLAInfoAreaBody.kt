/*
 * Immutable value holding a client, customer category, optional area codes and a timestamp.
 */
package com.velmebex.express.biz.speed

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming the class and its fields.
 */
@Keep
data class SpeedSLAInfoAreaBody(
    val customerTypeCategory: Int,
    val clientId: String,
    val srcProvinceCode: String?,
    val srcCityCode: String?,
    val srcDistrictCode: String?,
    val srcPostalCode: String?,
    val dstPostalCode: String?,
    val calcSlaAt: Long
)

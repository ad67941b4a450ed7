/*
 * Carries nullable plant switches and size and weight limits as one Serializable object.
 */
package com.velmebex.express.deliver

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Every field is nullable, so a missing limit is null rather than zero and must be checked before
 * comparing.
 */
@Keep
data class PlantConfig(
    val plant_enabled: Boolean?,
    val plant_cdc_enabled: Boolean?,
    val max_weight: Int?,
    val max_length: Int?,
    val max_width: Int?,
    val max_height: Int?,
    val max_sum_of_lwh: Int?,
    val max_volume_weight: Int?
):Serializable

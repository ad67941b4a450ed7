package com.velmebex.express.deliver

import androidx.annotation.Keep

/**
 * discription：大件体积尺寸预估
 */
@Keep
data class BulkyBody(
    val weight: Double? = null,
    val length: Int? = null,
    val width: Int? = null,
    val height: Int? = null,
    val speed_enabled: Boolean = false//是否开启极速
)

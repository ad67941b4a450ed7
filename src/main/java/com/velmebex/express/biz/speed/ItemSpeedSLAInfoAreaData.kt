/*
 * Pairs an untyped requestTag with a nullable speedSLAInfoAreaData and a nullable speedErrorMsg.
 */
package com.velmebex.express.biz.speed

import androidx.annotation.Keep

@Keep
data class ItemSpeedSLAInfoAreaData(
    val requestTag: Any,
    val speedSLAInfoAreaData: SpeedSLAInfoAreaData?,
    val speedErrorMsg: String?,
)

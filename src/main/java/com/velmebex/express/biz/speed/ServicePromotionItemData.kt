/*
 * One named strategy with an enabled flag and an optional factor_list of ServiceFactorData
 * entries.
 */
package com.velmebex.express.biz.speed

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ServicePromotionItemData(
    val strategy_name: String,
    val strategy_enabled: Boolean,
    val factor_list: List<ServiceFactorData>?,
) : Serializable

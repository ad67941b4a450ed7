/*
 * Root of the promotion data: strategy_list holds the strategies, each with its own factors, and
 * modules defaults to null.
 */
package com.velmebex.express.biz.speed

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ServicePromotionData(
    val strategy_list: List<ServicePromotionItemData>,
    val modules: ServicePromotionModules? = null,
) : Serializable

package com.velmebex.express.biz.speed

import androidx.annotation.Keep
import java.io.Serializable

/**
 * @Purpose: 服务类因子和策略
 */
@Keep
data class ServiceFactorData(
    val factor: Float?,
    val force_speed: Boolean,
    val default_promotion_content: ServiceFactorItemData,
    val small_label_promotion_content: ServiceFactorItemData,
    val app_promotion_content: ServiceFactorItemData,
    val content_list: List<ServiceFactorItemData>?,
    val fruit_validator_rule: List<FruitValidatorRule>?,
) : Serializable

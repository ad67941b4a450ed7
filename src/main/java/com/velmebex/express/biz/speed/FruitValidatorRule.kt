/*
 * Serializable pair of integer limits, max_weight and max_sum_of_lwh, listed under
 * ServiceFactorData's fruit_validator_rule.
 */
package com.velmebex.express.biz.speed

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FruitValidatorRule(
    val max_weight: Int,
    val max_sum_of_lwh: Int,
) : Serializable

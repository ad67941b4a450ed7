/*
 * A serializable content_name with an optional message, used in ServiceFactorData's promotion
 * fields and content_list.
 */
package com.velmebex.express.biz.speed

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ServiceFactorItemData(
    val content_name: String,
    val message: String?,
) : Serializable

package com.velmebex.express.deliver

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DeliveryMethod(
    val code: Int,
    val message_text: String,
    /** Only a method the server marks enabled can be picked in DeliveryMethodDialog. */
    val configEnabled: Boolean? = null
) : Serializable

/*
 * Serializable record of one fruit box material's code, pricing and volume.
 */
package com.velmebex.express.deliver

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FruitBoxMaterialData(
    val code: Long,
    val name: String,
    val price: Int,
    val volume: String,
    val freight_price: Int
) : Serializable

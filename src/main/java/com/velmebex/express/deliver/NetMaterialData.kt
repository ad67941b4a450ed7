/*
 * Serializable material entry in which only materialNumber is mutable, and it defaults to zero.
 */
package com.velmebex.express.deliver

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NetMaterialData(
    val code: Int,
    val name: String,
    val price: Int,
    val volume: String,
    var materialNumber: Int = 0
) : Serializable

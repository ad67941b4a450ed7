/*
 * Holds a nullable material code with its count; it is Serializable and kept from shrinking by
 * @Keep.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TicketPickupMaterial(
    val material_code:Long?,
    val material_count:Int
): Serializable

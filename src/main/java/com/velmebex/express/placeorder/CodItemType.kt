/*
 * Describes one item by name, weight or size, color and quantity, and any of these fields may stay
 * null.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CodItemType(
    var item_name: String? = null,
    var item_weight_size: String? = null,
    /** カラー名 */
    var item_color: String? = null,
    var item_quantity: Int? = null,
):Serializable

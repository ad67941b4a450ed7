/*
 * Wraps a nullable list of CodItemType entries, and it is not declared Serializable.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class CodItems(
 var list: ArrayList<CodItemType>? = null,
)

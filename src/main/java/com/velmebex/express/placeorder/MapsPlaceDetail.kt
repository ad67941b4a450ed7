/*
 * Same single-integer shape as MapsApiTotals, but a separate type that cannot be swapped for it.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep

@Keep
data class MapsPlaceDetail(val api_total: Int) : java.io.Serializable

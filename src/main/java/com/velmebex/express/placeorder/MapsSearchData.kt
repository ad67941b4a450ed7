/*
 * Pairs an integer session_total with a nested MapsPlaceDetail, which must itself be Serializable
 * for this record to serialize.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep

@Keep
data class MapsSearchData(val session_total: Int, val place_detail: MapsPlaceDetail) : java.io.Serializable

/*
 * Holds optional map totals, search data and a search session token in one serializable object,
 * with every field starting null.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MapSubDatas(
    var map: MapsApiTotals? = null,
    var search: MapsSearchData? = null,
    var search_session_token: String? = null
) : Serializable

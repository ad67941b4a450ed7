/*
 * Serializable record pairing a required business string with optional map totals, search data and
 * a sub-data list.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Channel and os default to fixed strings unless a caller passes others.
 */
@Keep
data class GoogleMapsData(val business:String,
                          var map: MapsApiTotals? = null,
                          var search: MapsSearchData? = null,
                          val map_sub_datas :ArrayList<MapSubDatas>? = arrayListOf(),
                          val channel :String = "velmebex",
                          val os :String = "android"): Serializable {

}

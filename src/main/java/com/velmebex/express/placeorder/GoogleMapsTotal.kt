/*
 * Mutable serializable holder of three integer totals starting at zero and a nullable search
 * session token.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GoogleMapsTotal(var api_total: Int = 0,
                           var session_total: Int = 0,
                           var place_detail_total: Int = 0,
                           var search_session_token: String? = null):Serializable {

}

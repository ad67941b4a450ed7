/*
 * Parcel search request pairing a preciseMatching value with a find type.
 */
package com.velmebex.express.parcel.data

import androidx.annotation.Keep

@Keep
data class ParcelSearchBody(val preciseMatching: String, val findType: String)

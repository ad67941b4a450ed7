/*
 * Paged parcel list request with a numeric type and a find type.
 */
package com.velmebex.express.parcel.data

import androidx.annotation.Keep

@Keep
data class ParcelInfoListBody(val currentPage: Int, val type: Int, val findType: String)

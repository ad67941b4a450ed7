/*
 * Request body with a parcel number and a find type defaulting to SEND_TO_ME.
 */
package com.velmebex.express.parcel.data

import androidx.annotation.Keep

@Keep
data class CheckCodReturnBoy(val pno: String?, val findType: String = "SEND_TO_ME")

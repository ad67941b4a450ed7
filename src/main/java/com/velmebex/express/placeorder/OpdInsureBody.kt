/*
 * Carries one optional weight, storeWeight, which stays null unless supplied.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep

@Keep
data class OpdInsureBody(
    val storeWeight: Long? = null
)

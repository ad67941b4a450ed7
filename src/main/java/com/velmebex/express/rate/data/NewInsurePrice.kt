/*
 * Response of the newer insurance call. Either list may be null, so callers must check it first.
 */
package com.velmebex.express.rate.data

import java.util.ArrayList

data class NewInsurePrice(
    val items: ArrayList<NewInsurePriceData>?,
    val items_display: ArrayList<NewInsurePriceData>?
)

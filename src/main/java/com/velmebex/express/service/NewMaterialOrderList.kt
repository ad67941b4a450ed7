/*
 * Wraps one page of material items together with that page's pagination details.
 */
package com.velmebex.express.service

import androidx.annotation.Keep

@Keep
data class NewMaterialOrderList(
    val items: List<MewMaterialItem>,
    val pagination: Pagination
)

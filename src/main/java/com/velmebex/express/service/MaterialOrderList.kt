/*
 * Pairs one page of material items with its pagination details.
 */
package com.velmebex.express.service

import androidx.annotation.Keep

@Keep
data class MaterialOrderList(
    val items: List<MaterialItem>,
    val pagination: Pagination
)

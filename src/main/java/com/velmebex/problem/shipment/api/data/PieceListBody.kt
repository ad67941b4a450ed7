/*
 * Asks for one numbered page of items filtered by type and mobile.
 */
package com.velmebex.problem.shipment.api.data

data class PieceListBody(
    val current_page: Int,
    val type : String,
    val mobile: String,
)

/*
 * Describes one item by pno and customer_diff_id, with text fields and a numeric
 * user_operated_end_at; Serializable lets it pass through Java serialization.
 */
package com.velmebex.problem.shipment.api.data

import java.io.Serializable

data class ProblematicItem(
    val customer_diff_id: String,
    val diff_marker_category_text: String,
    val pno: String,
    val user_operated_end_at: Double,
    val negotiation_result_text: String
):Serializable

/*
 * Pairs a type string with the shipment keyed by pno and customer_diff_id, inheriting ClientInfo
 * fields.
 */
package com.velmebex.problem.shipment.api.data

import handler.ClientInfo

data class ChangeProblematicBody(
    val type: String,
    val pno: String,
    val customer_diff_id: String
) : ClientInfo()

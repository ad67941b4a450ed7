/*
 * Holds dst_name, dst_phone, dst_home_phone and dst_detail_address for the shipment keyed by pno
 * and customer_diff_id, plus whatever ClientInfo adds.
 */
package com.velmebex.problem.shipment.api.data

import handler.ClientInfo

data class ChangeInfoBody(
    val dst_name: String,
    val dst_phone: String,
    val dst_home_phone: String,
    val dst_detail_address: String,
    val pno: String,
    val customer_diff_id: String
): ClientInfo()

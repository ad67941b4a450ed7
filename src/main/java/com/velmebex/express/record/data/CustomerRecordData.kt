/*
 * Serializable customer parcel record with sender and receiver places. pno may be null, and only
 * state and user_order_state can change after creation.
 */
package com.velmebex.express.record.data

import java.io.Serializable

data class CustomerRecordData(
    val id: String,
    val pno: String?,
    val src_city_name: String,
    val src_name: String,
    val dst_name: String,
    val dst_city_name: String,
    val message: String,
    var state: String,
    val route_at: Long,
    val created_at: Long,
    var user_order_state: Int,
    val src_province_name: String,
    val dst_province_name: String,
): Serializable

/*
 * Holds one route entry: action, message and icon, optional staff and contact fields, two phone
 * lists, RecordList entries, and state values.
 */
package com.velmebex.express.parcel.query.api

data class RouteInfo(
    val routed_at: Double,
    val route_action: String,
    val message: String,
    val route_icon: Int,
    val staff_info_id: String?,
    val contact_phone: String?,
    val contact_information_type: Int?,
    val store_diff_phones: List<String>,
    val staff_phones: List<String>,
    val ticket_route_extra_value_list: List<RecordList>,
    val state: Int?,
    val state_text: String,
    val order_state: Int

)

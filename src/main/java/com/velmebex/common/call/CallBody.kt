/*
 * Holds a pickup call's sender address, coordinates and parcel details, with optional settlement
 * type, map data and pickup materials, as one serializable value.
 */
package com.velmebex.common.call

import com.velmebex.express.placeorder.GoogleMapsData
import com.velmebex.express.placeorder.TicketPickupMaterial
import handler.ClientInfo
import java.io.Serializable

/**
 * The generated equals, hashCode and copy cover only these constructor fields, not state inherited
 * from ClientInfo; only pickup_store_id, flash_maps and ticket_pickup_material can be reassigned
 * after construction.
 */
data class CallBody(
    var pickup_store_id: String,
    val src_name: String,
    val src_phone: String,
    val src_country_code: String,
    val src_province_code: String,
    val src_city_code: String,
    val src_district_code: String,
    val src_detail_address: String,
    val src_postal_code: String,
    val src_lat: String,
    val src_lng: String,
    val estimate_parcel_number: String,
    val remark: String,
    val settlement_type: Int? = null,
    var flash_maps: GoogleMapsData? = null,
    var ticket_pickup_material: List<TicketPickupMaterial>? = null
) : ClientInfo(), Serializable

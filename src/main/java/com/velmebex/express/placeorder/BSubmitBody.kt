/*
 * Holds the data for submitting an order: sender name, phone, address codes and coordinates, the
 * parcel list, and optional totals, flags, map data and pickup materials; the var fields default
 * to empty, zero, false or null.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep

@Keep
data class BSubmitBody(
    val ka_warehouse_id: String,
    val src_name: String,
    val src_phone: String,
    val src_country_code: String,
    val src_province_code: String,
    val src_city_code: String,
    val src_district_code: String,
    val src_postal_code: String,
    val src_detail_address: String,
    val order_list: List<OrderParcelItem>,
    var remark: String? = "",
    var src_lat: String? = "",
    var src_lng: String? = "",
    var total_cod_amount: Long = 0,
    var cod_number: Int = 0,
    var estimate_total_amount: Long = 0L,
    var bulky_enter_enabled: Boolean = false,
    var fruit_product_enable: Boolean = false,
    var flash_maps: GoogleMapsData? = null,
    var ticket_pickup_material: List<TicketPickupMaterial>? = null,
    var plant_product_enable: Boolean=false
)

/*
 * Gathers the sender's name, phone, region codes and address, the parcel list, and optional
 * coordinates, remark, estimate and item-type flags into one order submission body that also
 * extends ClientInfo.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep
import handler.ClientInfo

@Keep
data class CSubmitBody(
    val src_name: String,
    val src_phone: String,
    val src_country_code: String,
    val src_province_code: String,
    val src_city_code: String,
    val src_district_code: String,
    val src_postal_code: String,
    val src_detail_address: String,
    val order_form_list: List<OrderParcelItem>,
    var src_lat: String? = "",
    var src_lng: String? = "",
    var remark: String? = "", //备注
    var estimate_total_amount: Long = 0,

    //判断是否为大件物品
    var bulky_enter_enabled: Boolean = false,
    var fruit_product_enable: Boolean = false,
    var flash_maps: GoogleMapsData? = null,
    var ticket_pickup_material: List<TicketPickupMaterial>? = null,

    //是否是树苗
    var plant_product_enable: Boolean = false
) : ClientInfo()

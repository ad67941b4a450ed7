/*
 * Warehouse address record shown by the list adapter and put into a Bundle for the edit page,
 * hence Serializable. Only warehouse_no and the three English names may be null.
 */
package com.velmebex.enterpriseuser.warehouse.data

import java.io.Serializable

data class WarehouseAddressData(
    val id: String,
    val warehouse_no: String?,
    val name: String,
    val phone: String,
    val country_code: String,
    val country_name: String,
    val province_code: String,
    val province_name: String,
    val city_code: String,
    val city_name: String,
    val district_code: String,
    val district_name: String,
    val detail_address: String,
    val postal_code: String,
    val src_name: String,
    val province_en_name: String? = null,
    val city_en_name: String? = null,
    val district_en_name: String? = null
) : Serializable

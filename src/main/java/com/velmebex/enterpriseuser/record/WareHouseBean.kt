/*
 * Holds one warehouse record: its identifiers and number, name, phone, and an address split into
 * country, province, city and district codes with matching names, plus optional store details.
 */
package com.velmebex.enterpriseuser.record

/**
 * Only the four store fields accept null. As a data class, two records are equal only when every
 * field matches.
 */
data class WareHouseBean(
    val city_code: String,
    val city_name: String,
    val country_code: String,
    val country_name: String,
    val detail_address: String,
    val district_code: String,
    val district_name: String,
    val id: String,
    val ka_id: String,
    val ka_info_id: String,
    val name: String,
    val ntc_enabled: Boolean,
    val phone: String,
    val postal_code: String,
    val province_code: String,
    val province_name: String,
    val src_name: String,
    val store_id: String?,
    val store_manager_email: String?,
    val store_manager_id: String?,
    val store_name: String?,
    val warehouse_no: String
)

/*
 * Holds one address with contact phones, region codes and optional region names, and implements
 * java.io.Serializable so instances can go through Java object serialization.
 */
package com.velmebex.express.user.api.common

import java.io.Serializable

data class AddressData(
    val name: String,
    val phone: String,
    val phone2: String?,
    val country_code: String = "",
    val province_code: String,
    val city_code: String,
    val district_code: String,
    val province_name: String = "",
    val city_name: String = "",
    val district_name: String = "",
    val detail_address: String,
    val postal_code: String,
    var dst_default: Boolean,
    var src_default: Boolean,
    val id: String = "",
    var request_id: String? = "",
    val addr_core_id: Int? = null,
    val province_en_name: String? = null,
    val city_en_name: String? = null,
    val district_en_name: String? = null,
    val address_recommend: Int? = null
) : Serializable

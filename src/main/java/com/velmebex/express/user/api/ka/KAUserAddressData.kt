/*
 * Carries one user address as immutable strings, pairing each region level's code with its display
 * name; implementing Serializable lets whole instances go through Java serialization.
 */
package com.velmebex.express.user.api.ka

import java.io.Serializable

/**
 * Only warehouse_no may be null; every other field is required.
 */
data class KAUserAddressData(
    val id: String,
    val warehouse_no : String?,
    val name : String,
    val phone : String,
    val country_code : String,
    val country_name : String,
    val province_code: String,
    val province_name : String,
    val city_code : String,
    val city_name: String,
    val district_code : String,
    val district_name: String,
    val detail_address : String,
    val postal_code : String,
    val src_name : String
) : Serializable

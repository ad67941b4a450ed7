/*
 * Holds one location: a code and name for each level from country to district, plus street
 * address, postal code and coordinates; being Serializable, it can go into a Bundle.
 */
package com.velmebex.common.location

import java.io.Serializable

data class CoordinateData(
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
        val lat: Double,
        val lng: Double
) : Serializable

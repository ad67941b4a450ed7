/*
 * Serializable city entry holding province and country codes, a reassignable province name and its
 * districts, overriding code and name.
 */
package com.velmebex.configuration.api.data

import java.io.Serializable

data class CityItemData(
        val province_code: String,
        val country_code: String,
        var province_name: String,
        override val code: String, override val name: String,
        val districts: ArrayList<DistrictData>
) : AddressItemData(), Serializable {

}

/*
 * Serializable province entry holding its country code and city list, overriding code and name.
 */
package com.velmebex.configuration.api.data

import java.io.Serializable

data class ProvinceItemData(
        val country_code: String,
        val cities: ArrayList<CityItemData>,
        override val code: String,
        override val name: String
) : AddressItemData(), Serializable {

}

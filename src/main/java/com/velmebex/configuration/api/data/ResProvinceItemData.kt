/*
 * One province with its codes, names and a mutable list of its cities.
 */
package com.velmebex.configuration.api.data

data class ResProvinceItemData(
        val code : String,
        val name : String,
        val en_name: String,
        val country_code: String,
        val cities: MutableList<ResCityItemData>
        ) {
}

/*
 * One city with its codes, names and a mutable list of the districts beneath it.
 */
package com.velmebex.configuration.api.data

data class ResCityItemData (
        val code : String,
        val name : String,
        val en_name: String,
        val province_code: String,
        val country_code: String,
        val districts: MutableList<ResDistrictItemData>
        ) {
}

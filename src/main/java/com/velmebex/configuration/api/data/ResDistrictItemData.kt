/*
 * Leaf of the tree: one district carrying its parent codes, postal codes and an opened flag.
 */
package com.velmebex.configuration.api.data

data class ResDistrictItemData(
        val code : String,
        val name : String,
        val en_name: String,
        val city_code: String,
        val province_code: String,
        val country_code: String,
        val postal_codes: MutableList<String>,
        val opened: Boolean
) {
}

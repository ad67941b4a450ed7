/*
 * Top of the tree: a country with its phone code and its provinces.
 */
package com.velmebex.configuration.api.data

data class ResCountryListConfigData (
        val code : String,
        val name: String,
        val phone_code: String,
        val provinces: MutableList<ResProvinceItemData>
        ){
}

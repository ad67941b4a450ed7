/*
 * Serializable district entry tied to province, country and city codes, whose optional raw postal
 * codes are exposed as PostCodeItemData wrappers.
 */
package com.velmebex.configuration.api.data

import java.io.Serializable

data class DistrictData(
        val province_code: String,
        val country_code: String,
        val city_code: String,
        override val code: String,
        override val name: String,
        val postal_codes: ArrayList<String>?,
        val opened: Boolean
) : AddressItemData(),Serializable {
    /**
     * Rebuilt on every read, so each access returns a new list, in the same order as postal_codes.
     */
    val postCodeList: List<PostCodeItemData>?
        get() {
            val result: MutableList<PostCodeItemData> = ArrayList()
            if (postal_codes != null) {
                for (str in postal_codes) {
                    result.add(PostCodeItemData(str))
                }
            } else {
                // Null postal_codes gives null instead of an empty list, but an empty postal_codes
                // gives an empty list.
                return null
            }
            return result
        }

}

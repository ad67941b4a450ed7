/*
 * Holds a resolved address as an immutable value: contact name and phone, postal code, free text,
 * and code-name pairs from region down to district.
 */
package com.velmebex.express.addrbooks.data

/**
 * Every field is nullable, so callers must handle any part being absent.
 */
data class AddressResolution(

        val name: String?,

        val phone: String?,

        val postal_code: String?,

        val address: String?,

        val region_code: String?,

        val region_name: String?,

        val province_code: String?,

        val province_name: String?,

        val city_code: String?,

        val city_name: String?,

        val district_code: String?,

        val district_name: String?,

        val province_en_name: String?,

        val city_en_name: String?,

        val district_en_name: String?

)

/*
 * Holds one address as an immutable value with province, city and district code-name pairs.
 */
package com.velmebex.express.addrbooks.data

/**
 * Only index is nullable and defaults to null when omitted.
 */
data class AddressSimpleInfoList(

        val addr_core_id:Int,

        val city_code: String,

        val city_name: String,

        val detail_address:String,

        val district_code: String,

        val district_name:String,

        val postal_code: String,

        val province_code:String,

        val province_name:String,

        val index: Int? = null

)

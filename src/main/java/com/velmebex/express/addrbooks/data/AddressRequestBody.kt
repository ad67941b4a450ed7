package com.velmebex.express.addrbooks.data

import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import java.io.Serializable

/**
 * 地址的主要字段
 */
data class AddressRequestBody(
        val name: String,
        val phone: String,
        val phone2:String?,
        val province_code:String,
        val city_code:String,
        val detail_address:String,
        val dst_default:Boolean,
        val src_default:Boolean,
        val district_code:String,
        val postal_code:String,
        val address_type:Int,
        val id:String="",
        val country_code:String=ExpressApplication.instance!!.resources.getString(R.string.country),
        var request_id:String?="",
        val addr_core_id:Int?=null,
        val lccId: String? = null
):Serializable

package com.velmebex.enterpriseuser.reciveraddress.data

// K端 收件人添加,编辑地址 body
data class AddReceiverAddressBody(
    val province_code : String,
    val city_code : String,
    val district_code : String,
    val detail_address : String,
    val postal_code : String,
    val name : String,
    val phone : String,
    val phone2 : String?,
    val request_id : String? = "",
    val addr_core_id : Int? = null,
    val id : String = ""
)

package com.velmebex.express.placeorder

import androidx.annotation.Keep

@Keep
data class NewRateOrderListData(
    val src_name: String, //  寄件人姓名
    val src_phone: String, //  寄件人电话
    val src_country_code: String, //  寄件人国家编码
    val src_province_code: String, //  寄件人省编码
    val src_city_code: String, //  寄件人市编码
    val src_district_code: String, //  寄件人区编码
    val src_postal_code: String, //  邮政编码
    val src_detail_address: String, //  详细地址
    val order_list: ArrayList<OrderParcelItem>,
    val insure_amount: Int, //  保险金额
    val material_amount: Int, //  包材金额
    val total_amount: Int, //  总金额
    val pre_discount_parcel_amount: Int,
    val price_policy: Int, //  定价策略
    val upcountry: Boolean?, //  是否偏远
    val upcountry_amount: Int?, //  偏远售价
)

package com.velmebex.common.inquire

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming these properties, whose snake_case names act as the request's
 * field keys. The trailing size, client and payment fields default to null, so callers may leave
 * them out.
 */
@Keep
data class InquirePriceBatchBody(
    val src_country_code: String,//寄件人国家代码
    val src_province_code: String,//寄件人省代码
    val src_city_code: String,//寄件人市代码
    val src_detail_address: String,//寄件人详细地址
    val dst_country_code: String,//收件人国家代码
    val dst_province_code: String,//收件人省代码
    val dst_city_code: String,//收件人市代码
    val dst_detail_address: String,//收件人详细地址
    val article_category: Long,//物品类别
    val weight: Long,//称重重量
    val insured: Int,//是否保价
    val insure_declare_value: Double,//保价金额
    val src_district_code: String,//寄件人区代码
    val dst_district_code: String,//收件人区代码
    val src_postal_code: String,//寄件人邮编代码
    val dst_postal_code: String,//收件人邮编代码
    val express_categorys: List<Int>,//快件产品类型
    val length: Int? = null,//快件长度
    val width: Int? = null,//快件宽度
    val height: Int? = null,//快件高度
    val client_id: String? = null,//客户ID
    val customer_type_category: Int? = null,//客户类别
    val delivery_method_category: Int? = null,//寄件方式
    val settlement_type: Int? = null,//支付方式
)

/*
 * Groups approval fields; credentials_num may be omitted and take its default, while image_list,
 * customer_type_category and mobile may be null.
 */
package com.velmebex.identity.data

data class ApproveBody(
    val nationality_category: Int,
    val image_list: List<String>?,
    val credentials_num: String? = "",
    val customer_type_category: Int?,
    val mobile: String?,
    val credentials_category: Int
)

/*
 * Describes a prompt query by source and destination location codes, wanted prompt types and an
 * article category; every field defaults to null.
 */
package com.velmebex.express.deliver

import androidx.annotation.Keep

@Keep
data class PromptBody(
    val src_country_code: String? = null,
    val src_province_code: String? = null,
    val src_city_code: String? = null,
    val src_district_code: String? = null,
    val src_postal_code: String? = null,
    val dst_country_code: String? = null,
    val dst_province_code: String? = null,
    val dst_city_code: String? = null,
    val dst_district_code: String? = null,
    val dst_postal_code: String? = null,
    val prompt_types: List<String>? = null,
    val article_category: Int? = null
)

/*
 * Body that reportAddress posts: the parsed address parts and whether parsing succeeded.
 */
package com.velmebex.express.printer.log

/**
 * Only detail_address_text and addr_success are non-null; the last four fields have defaults, so
 * callers may omit them.
 */
data class ReportAddressBody(
    val detail_address_text: String,
    val name: String?,
    val phone: String?,
    val province_code: String?,
    val city_code: String?,
    val district_code: String?,
    val postal_code: String?,
    val detail_address: String?,
    val addr_success: Boolean,
    val province_name: String? = null,
    val city_name: String? = null,
    val district_name: String? = null,
    val ai_parse: Boolean = false
)

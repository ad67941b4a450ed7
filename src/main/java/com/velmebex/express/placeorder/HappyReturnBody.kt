/*
 * Data body of optional category, weight, region and postal codes and settlement type, with
 * activity_name preset to a single entry.
 */
package com.velmebex.express.placeorder

import androidx.annotation.Keep
import app.locale.LocaleHelper

/**
 * The language default is read from the app locale each time an instance is built without one.
 */
@Keep
data class HappyReturnBody (
    val article_category:Long? = null,
    val weight:Long? = null,
    val activity_name: List<String>? = listOf("add_service_recommend"),
    val src_province_code: String? = null,
    val src_city_code: String? = null,
    val src_district_code: String? = null,
    val src_postal_code: String? = null,
    val dst_postal_code: String? = null,
    val settlement_type:Int? = null,
    val language:String = LocaleHelper.getAppLocale().language
)

/*
 * Serializable holder of the COD flag, client grade and nullable region codes, for passing between
 * screens.
 */
package com.velmebex.enterpriseuser.fill

import java.io.Serializable

data class ExtraData(
    val cod_enabled: Boolean,
    val client_grade: Int,
    val country_code: String?,
    val province_code: String?,
    val city_code: String?,
    val postal_code: String?,
    val district_code: String?
) : Serializable

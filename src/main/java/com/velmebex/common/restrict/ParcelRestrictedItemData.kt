/*
 * A serializable weight-limit entry for one city, district and postal code, with optional bounds.
 */
package com.velmebex.common.restrict

import java.io.Serializable

data class ParcelRestrictedItemData(
    val city_code: String,
    val district_code: String,
    val postal_code: String,
    val min_weight: Int?,
    val max_weight: Int?
) : Serializable

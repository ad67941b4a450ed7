/*
 * Serializable banner entry pairing a nullable image URL with a nullable link target.
 */
package com.velmebex.common.banner.data

import java.io.Serializable

data class BannerItem(
    val img_url: String?,
    val img_href: String?
) : Serializable

/*
 * Carries credentials data; only credentials_category lacks a default, so callers may leave out
 * every other property.
 */
package com.velmebex.identity.data

data class UpdateApproveBody(
    val credentials_category: Int,
    val credentials_num: String? = "",
    val images: List<ImageInfo>? = null,
    val nationality_category: Int = 0,
    val credentials: Int = 0
)
{
}

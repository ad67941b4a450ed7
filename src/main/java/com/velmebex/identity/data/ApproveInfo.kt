/*
 * Pairs a customer's credential category, number and text with a non-null list of ImageDTO
 * entries, where only credentials_num may be null.
 */
package com.velmebex.identity.data

data class ApproveInfo(
    val customer_id: String,
    val credentials_category: Int,
    val credentials_num: String?,
    val images: List<ImageDTO>,
    val credentials_category_text: String
)

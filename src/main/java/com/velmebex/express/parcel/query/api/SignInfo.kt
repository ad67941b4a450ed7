/*
 * Groups image and other-image URLs in three variants each, the signer category code with its text
 * and content, and a replaceable, nullable SignImageNew list.
 */
package com.velmebex.express.parcel.query.api

data class SignInfo(
    val image_url: String?,
    val image_url_th: String,
    val image_url_x3: String,
    val other_image_url: String,
    val other_image_url_th: String,
    val other_image_url_x3: String,
    val signer_category: Int,
    val signer_category_text: String,
    val signer_content: String,
    var image_url_list: List<SignImageNew>?
)

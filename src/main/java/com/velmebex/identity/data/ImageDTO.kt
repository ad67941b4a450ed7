/*
 * Carries eight non-null strings for one image, including its object key and three object URLs.
 */
package com.velmebex.identity.data

data class ImageDTO(
    val id: String,
    val name: String,
    val object_key: String,
    val object_url: String,
    val object_url_th: String,
    val object_url_x3: String,
    val image_name: String,
    val image_key: String
)

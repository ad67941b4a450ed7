/*
 * Holds an image name and key, either of which may be null.
 */
package com.velmebex.identity.data

data class ImageInfo(
    val image_name: String?,
    val image_key: String?
)

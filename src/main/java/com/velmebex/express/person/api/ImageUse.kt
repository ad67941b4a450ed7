/*
 * Holds one image record as plain values, and every one of its String fields is nullable, so any
 * of them may be absent.
 */
package com.velmebex.express.person.api

/**
 * Generated equality, hashCode and copy cover all thirteen fields.
 */
data class ImageUse(
    val id: String?,
    val name: String?,
    val object_key: String?,
    val object_url: String?,
    val object_url_th: String?,
    val object_url_x3: String?,
    val image_name: String?,
    val image_key: String?,
    val created_at: String?,
    val created_at_text: String?,
    val bucket_name: String?,
    val oss_bucket_key: String?,
    val oss_bucket_type: String?
)

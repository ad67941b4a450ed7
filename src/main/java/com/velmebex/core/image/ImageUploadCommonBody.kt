/*
 * Upload request body: file names plus a bucket type.
 */
package com.velmebex.core.image

import androidx.annotation.Keep

@Keep
data class ImageUploadCommonBody(
    val file_names: List<String>,
    val oss_bucket_type: String
)

/*
 * Bundles the values for a signed object upload: key id, bucket, endpoint, method, date,
 * signature, object key and three object URLs.
 */
package com.velmebex.identity.data

data class UploadBody(
    val access_key_id: String,
    val bucket_name: String,
    val content_type: String,
    val date: String,
    val endpoint: String,
    val method: String,
    val object_key: String,
    val object_url: String,
    val object_url_th: String,
    val object_url_x3: String,
    val signature: String
) {
}

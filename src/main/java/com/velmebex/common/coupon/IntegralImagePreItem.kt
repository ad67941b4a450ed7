/*
 * Upload-path response parsed by Gson: @SerializedName maps the snake_case JSON keys, while date,
 * endpoint, method and signature match by name. It carries the bucket, object key, URLs and
 * signing fields for one file.
 */
package com.velmebex.common.coupon

import com.google.gson.annotations.SerializedName

data class IntegralImagePreItem (
    @SerializedName("access_key_id")
    val accessKeyId: String,
    @SerializedName("bucket_name")
    val bucketName: String,
    @SerializedName("content_type")
    val contentType: String,
    val date: String,
    val endpoint: String,
    val method: String,
    @SerializedName("object_key")
    val objectKey: String,
    @SerializedName("object_url")
    val objectUrl: String,
    @SerializedName("object_url_th")
    val objectUrlTh: String,
    @SerializedName("object_url_x3")
    val objectUrlX3: String,
    val signature: String
)

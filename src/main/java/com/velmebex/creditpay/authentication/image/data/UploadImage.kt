/*
 * Carries the upload details returned by the get-upload-info call: bucket, object key, URLs,
 * content type and signing credentials.
 */
package com.velmebex.creditpay.authentication.image.data

data class UploadImage(
    val accessKeyId: String,
    val bucketName: String,
    val contentType: String,
    val date: String,
    val objectKey: String,
    val objectUrl: String,
    val uploadUrl: String,
    val endpoint:String,
    val signature: String,
    val cname: Int,
    val secretKey: String,
    val securityToken: String
)

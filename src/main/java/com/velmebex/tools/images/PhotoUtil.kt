/*
 * Uploads a local image to an OSS bucket using a signature the caller has already computed, and
 * can shrink the image through BitmapUtils first. Each of the three upload functions picks a file
 * (a compressed copy or the file itself) and builds an OSSClient whose signer returns the given
 * key id and signature. It then sets the Date header to the date it was given and makes a blocking
 * putObject call with the settings from getClientConfiguration. After a successful upload the
 * uploaded file is deleted. Any exception is printed, and the function then returns null.
 */
package com.velmebex.tools.images

import android.content.Context
import android.net.Uri

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

import java.io.File

/**
 * 上传图片到OSS上
 */
fun toUploadFile(
    context: Context,
    endpoint: String,
    access_key_id: String,
    signature: String,
    bucket_name: String,
    object_key: String,
    filePath: String,
    date: String,
    withCompress: Boolean = true
): PutObjectResult? {
    try {
        if (OSSLog.isEnableLog()) {
            OSSLog.enableLog()
        }
        // With withCompress the image goes through the path-based compressPixel, which gives a new
        // cache file or null. Otherwise the file at filePath is uploaded as it is.
        val compressBitmap: File? = if (withCompress) {
            BitmapUtils.compressPixel(context, filePath)
        } else {
            File(filePath)
        }
        // A null file skips the upload, and the function returns null.
        return compressBitmap?.run {
            val oss = OSSClient(context.applicationContext, endpoint, object : OSSCustomSignerCredentialProvider() {
                // The content passed in to be signed is ignored, and the header value is built
                // only from the caller's key id and signature. The date argument therefore has to
                // match what the caller signed.
                override fun signContent(content: String): String {
                    return "OSS $access_key_id:$signature"
                }
            }, getClientConfiguration())
            val absolutePath = this.absolutePath

            val headers = ObjectMetadata().also {
                it.setHeader("Date", date)
            }
//        发起上传请求
            val put = PutObjectRequest(bucket_name, object_key, absolutePath, headers)
            // The finally block deletes the compressed copy even when putObject throws; that
            // exception then reaches the outer catch.
            val result = try {
                oss.putObject(put)
            } finally {
                if (withCompress && this.exists()) this.delete()
            }
            // The uploaded file is removed whether or not it was compressed. With withCompress
            // false, this deletes the caller's own file.
            if (this.exists()) this.delete()
            // The source path is deleted as well, so the original image is gone after a successful
            // upload in either mode.
            File(filePath).apply {
                if (exists()) {
                    delete()
                }
            }
            return result
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Follows the same steps as toUploadFile but for a Uri. Compression decodes through the content
 * resolver and turns portrait images with BitmapUtils.rotate. Without compression, the Uri's path
 * is used as a file path. Unlike toUploadFile, this function does not delete the source behind the
 * Uri.
 */
fun uploadFile(
    context: Context,
    endpoint: String,
    access_key_id: String,
    signature: String,
    bucket_name: String,
    object_key: String,
    filePath: Uri,
    date: String,
    withCompress: Boolean = true
): PutObjectResult? {
    try {
        if (OSSLog.isEnableLog()) {
            OSSLog.enableLog()
        }
        val compressBitmap = if (withCompress) {
            BitmapUtils.compressPixel(context, filePath)
        } else {
            File(filePath.path)
        }
        return compressBitmap?.run {
            val oss = OSSClient(context.applicationContext, endpoint, object : OSSCustomSignerCredentialProvider() {
                override fun signContent(content: String): String {
                    return "OSS $access_key_id:$signature"
                }
            }, getClientConfiguration())
            // This shadows the filePath parameter with the path of the file that is actually
            // uploaded.
            val filePath = this.absolutePath

            val headers = ObjectMetadata().also {
                it.setHeader("Date", date)
            }
//        发起上传请求
            val put = PutObjectRequest(bucket_name, object_key, filePath, headers)
            val result = try {
                oss.putObject(put)
            } finally {
                if (withCompress && this.exists()) this.delete()
            }
            if (this.exists()) this.delete()
            return result
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Differs from uploadFile in two ways: it passes isRotate as false, so the compressed image is
 * rotated by its EXIF orientation, and it gives OSSClient the context as passed rather than its
 * application context.
 */
fun uploadFileUnRotate(
    context: Context,
    endpoint: String,
    access_key_id: String,
    signature: String,
    bucket_name: String,
    object_key: String,
    filePath: Uri,
    date: String,
    withCompress: Boolean = true
): PutObjectResult? {
    try {
        if (OSSLog.isEnableLog()) {
            OSSLog.enableLog()
        }
        val compressBitmap = if (withCompress) {
            BitmapUtils.compressPixel(context, filePath, false)
        } else {
            File(filePath.path)
        }
        return compressBitmap?.run {
            val oss = OSSClient(context, endpoint, object : OSSCustomSignerCredentialProvider() {
                override fun signContent(content: String): String {
                    return "OSS $access_key_id:$signature"
                }
            }, getClientConfiguration())
            val filePath = this.absolutePath

            val headers = ObjectMetadata().also {
                it.setHeader("Date", date)
            }
//        发起上传请求
            val put = PutObjectRequest(bucket_name, object_key, filePath, headers)
            val result = try {
                oss.putObject(put)
            } finally {
                if (withCompress && this.exists()) this.delete()
            }
            if (this.exists()) this.delete()
            return result
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * All three uploads share these settings. maxErrorRetry lets a failed request be tried again up to
 * 2 times.
 */
private fun getClientConfiguration(): ClientConfiguration {
    return ClientConfiguration().also { conf ->
        conf.connectionTimeout = 15 * 1000 // 连接超时15秒
        conf.socketTimeout = 15 * 1000 // socket超时15秒
        conf.maxConcurrentRequest = 5 // 最大并发请求数5个
        conf.maxErrorRetry = 2
    }
}

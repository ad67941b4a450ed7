package com.velmebex.identity.work

import com.alibaba.sdk.android.oss.ClientException
import com.velmebex.identity.certification.IdCertificationBizImplHelper
import com.velmebex.identity.data.UploadBody
import com.velmebex.identity.util.uploadFile as uploadToBucket
import android.net.Uri
import java.io.File

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

object UploadParamWork {

    private val api = IdCertificationBizImplHelper.messageService

    /**
     * A non-empty local path takes precedence over imgUrl. If both are empty, the result is null.
     */
    suspend fun uploadFile(engineId: String?, imgPath: String?, imgUrl: String?): String? {
        if (imgPath.isNullOrEmpty()) return if (imgUrl.isNullOrEmpty().not()) imgUrl else null
        // No upload parameters means nothing is uploaded.
        val uploadParam: UploadBody = api.requestUploadImage(engineId, imgPath) ?: return null
        return try {
            // A ClientException from the upload yields null instead of propagating.
            withContext(Dispatchers.Default) { uploadBlock(uploadParam, imgPath) }
        } catch (e: ClientException) {
            null
        }
    }

    /**
     * Puts the photo at imgPath (compressed) into the bucket the upload parameters sign for, and
     * returns its object key; null when the photo could not be read.
     */
    private fun uploadBlock(uploadParam: UploadBody, imgPath: String): String? =
        uploadToBucket(
            uploadParam.endpoint, uploadParam.access_key_id, uploadParam.signature,
            uploadParam.bucket_name, uploadParam.object_key, Uri.fromFile(File(imgPath)), uploadParam.date
        )?.let { uploadParam.object_key }
}

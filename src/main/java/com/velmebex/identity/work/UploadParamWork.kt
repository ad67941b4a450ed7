package com.velmebex.identity.work

import com.alibaba.sdk.android.oss.ClientException
import com.velmebex.identity.certification.MessageServiceHolder
import com.velmebex.identity.data.UploadBody

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

object UploadParamWork {

    private val api = MessageServiceHolder.messageService.value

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
}

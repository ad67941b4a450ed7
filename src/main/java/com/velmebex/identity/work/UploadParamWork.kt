package com.velmebex.identity.work

import com.alibaba.sdk.android.oss.ClientException
import com.velmebex.identity.certification.MessageServiceHolder
import com.velmebex.identity.data.UploadBody

import kotlinx.coroutines.g0_2
import kotlinx.coroutines.withContext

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
            withContext(g0_2.a) { uploadBlock(uploadParam, imgPath) }
        } catch (e: ClientException) {
            null
        }
    }
}

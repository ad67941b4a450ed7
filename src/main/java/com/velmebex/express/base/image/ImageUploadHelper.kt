package com.velmebex.express.base.image

import android.net.Uri
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.g0_2
import kotlinx.coroutines.withContext

object ImageUploadHelper {
    /**
     * Always compresses. Call imageUri2File directly to skip compression.
     */
    @JvmStatic
    suspend fun convertUriToFile(
        uri: Uri,
        fileName: String,
    ) = imageUri2File(uri, fileName, true)

    suspend fun imageUri2File(
        uri: Uri,
        fileName: String,
        needCompress: Boolean,
    ): File? =
        try {
            withContext(coroutineContext + g0_2.a) {
                convertImageUri(needCompress, uri, fileName)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
}

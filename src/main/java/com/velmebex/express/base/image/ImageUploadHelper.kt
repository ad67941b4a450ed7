/*
 * Turns a picked image Uri into a File off the main thread, compressing it on request, and reports
 * every failure except cancellation as null.
 */
package com.velmebex.express.base.image

import android.net.Uri
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException

object ImageUploadHelper {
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
            // Adds Dispatchers.Default to the caller's context, so the work moves off the caller's
            // thread.
            withContext(coroutineContext + Dispatchers.Default) {
                // Without compression the Uri path is used as is; a null path throws, is caught
                // below and gives null.
                if (needCompress) BitmapUtils.compressPixel(uri, fileName, false) else File(uri.path!!)
            }
        } catch (ex: Exception) {
            // Cancellation is rethrown so that callers cancelling the coroutine are not handed a
            // null result.
            if (ex is CancellationException) throw ex
            ex.printStackTrace()
            null
        }
}

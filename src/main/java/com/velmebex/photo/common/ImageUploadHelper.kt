/*
 * Resolves an image Uri to a File or path on Dispatchers.Default, either through
 * BitmapUtils.compressPixel or by wrapping the Uri's own path.
 */
package com.velmebex.photo.common

import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageUploadHelper {

    suspend fun imageUri2File(filePath: Uri, cachePrefix: String = "", withCompress: Boolean = true) = withContext(
        Dispatchers.Default) {
        if (withCompress) {
            BitmapUtils.compressPixel(filePath, cachePrefix, false)
        } else {
            // Uses the Uri path as is, and a Uri with no path makes !! throw.
            File(filePath.path!!)
        }
    }

    /**
     * Defaults to no compression, unlike imageUri2File.
     */
    suspend fun imageUri2Path(uri: Uri, cachePrefix: String = "", withCompress: Boolean = false) =
        imageUri2File(uri, cachePrefix, withCompress)?.absolutePath
}

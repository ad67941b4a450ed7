package network

import android.util.Base64
import java.io.File

object ImageEncoder {
    /** The file's bytes as unwrapped Base64, or null when it cannot be read. */
    @JvmStatic
    fun encodeFileToBase64(file: File): String? {
        return try {
            Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

package app.common

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object StreamUtils {
    /**
     * 安静地关闭流、Reader 或任何其他Closeable对象，而不抛出异常 Null entries are skipped; if an `IOException` occurs, its stack trace is printed and the remaining closeables are still closed.
     * @param closeables the closeables to close
     */
    @JvmStatic
    fun closeQuietly(vararg closeables: Closeable?) {
        closeables.filterNotNull().forEach {
            try {
                it.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(`in`: InputStream, out: OutputStream) {
        val buffer = ByteArray(8192)
        var b: Int = `in`.read(buffer)
        // read returns -1 only at end of stream, so a zero-byte read keeps looping rather than
        // stopping early.
        while (b >= 0) {
            out.write(buffer, 0, b)
            b = `in`.read(buffer)
        }
    }

    @JvmStatic
    fun fileOrNull(path: String?): File? {
        // only create a file when the path has a non-whitespace character
        if (path != null) {
            // Counts whitespace characters; an empty or all-whitespace path gives null, e.g. "   "
            // counts 3 of 3.
            var chars = 0
            for (i in path.indices) {
                val c = path[i]
                if (Character.isWhitespace(c)) {
                    chars++
                }
            }
            if (chars != path.length) {
                return File(path)
            }
        }
        return null
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readAllBytes(`is`: BufferedInputStream): ByteArray {
        // available() is only an estimate, so the buffer starts at no less than 8192 bytes and
        // grows as the copy needs.
        val baos = ByteArrayOutputStream(kotlin.math.max(8192, `is`.available()))
        copyStream(`is`, baos)
        return baos.toByteArray()
    }
}

/*
 * Runs as an Anko async block and streams the asset through a 1024-byte buffer. Both streams are
 * closed by their use blocks. A write failure removes the partial file and rethrows.
 */
package com.velmebex.express.core

import android.app.Application
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.jetbrains.anko.AnkoAsyncContext

/**
 * Copies the bundled "th.txt" asset into the app's cache directory.
 */
internal class ConfigAssetCopier(val app: Application) : (AnkoAsyncContext<*>) -> Unit {
    override fun invoke(it: AnkoAsyncContext<*>) {
        val open = app.assets.open("th.txt")
        open.use { input ->
            val file = File(app.cacheDir.toString() + File.separator.toString() + "th.txt")
            try {
                FileOutputStream(file).use { fos ->
                    val buffer = ByteArray(1024)
                    var len: Int
                    // read returns -1 only at end of stream. A 2500-byte asset therefore takes
                    // writes of 1024, 1024 and 452 bytes.
                    do {
                        len = input.read(buffer);
                        if (len == -1) {
                            break;
                        }
                        fos.write(buffer, 0, len)
                    } while (true)
                    fos.flush()
                    fos.close()
                }
            } catch (e: IOException) {
                // Deleting here keeps a half-written copy from being left in the cache, and the
                // same exception still reaches the caller.
                file.delete()
                throw e
            }
        }
    }
}

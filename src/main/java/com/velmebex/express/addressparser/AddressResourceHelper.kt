/*
 * Copies the bundled asset th.txt into a file, by default th.txt in the app cache directory,
 * streaming it through a 1 KB buffer and closing both streams.
 */
package com.velmebex.express.addressparser

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object AddressResourceHelper {

    /**
     * 释放泰国地址资源
     *
     * @param context        上下文
     * @param dstFilePath    释放到目标文件路径
     */
    @Throws(IOException::class)
    fun releaseAddressResource(context: Context, dstFilePath: String = context.cacheDir.toString() + File.separator + "th.txt") {
        context.assets.open("th.txt").use { input ->
            val fos = FileOutputStream(File(dstFilePath))
            fos.use {
                val buffer = ByteArray(1024)
                var byteCount = 0
                // read returns -1 at end of stream, and only the bytes read in each pass are
                // written, so a short final chunk adds nothing extra.
                while (input.read(buffer).also { byteCount = it } != -1) {
                    fos.write(buffer, 0, byteCount)
                }
            }
        }
    }
}

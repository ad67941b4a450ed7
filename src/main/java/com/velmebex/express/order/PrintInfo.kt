package com.velmebex.express.order

import android.graphics.Bitmap
import java.io.File

/**
 * A label waiting to be printed: its picture on disk, the bitmap VelmeBexPrinter makes from it,
 * and the printer an order's upload names (mac, device type, account).
 */
class PrintInfo(
    val picture: PrintPicture,
    val mac: String,
    val deviceType: String,
    val userAccount: String,
) {
    var bitmap: Bitmap? = null
}

/**
 * A label picture saved at filePath.
 */
class PrintPicture(val filePath: String) {

    /** The picture's path when its file is there, else null. */
    fun fileLoadUrl(type: Int): String? = if (File(filePath).exists()) filePath else null
}

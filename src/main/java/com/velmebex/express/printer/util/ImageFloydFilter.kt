/*
 * Returns a dithered copy of a bitmap: dither makes a mutable copy and floyd overwrites its pixels
 * with the library's Floyd–Steinberg output, leaving the input bitmap unchanged.
 */
package com.velmebex.express.printer.util

import android.graphics.Bitmap
import com.askjeffreyliu.floydsteinbergdithering.Utils
import com.velmebex.express.utils.getSafeConfig

object ImageFloydFilter {
    fun dither(bitmap: Bitmap) : Bitmap? {
        // Null if the copy cannot be made.
        val dst = bitmap.copy(bitmap.getSafeConfig(), true) ?: return null
        floyd(dst)
        return dst
    }


    // Dithers in place through the Floyd–Steinberg replacement in stubs/java.
    private fun floyd(bm: Bitmap) {
        val pixels = IntArray(bm.width * bm.height)
        Utils.floydSteinbergDithering(bm).getPixels(pixels, 0, bm.width, 0, 0, bm.width, bm.height)
        bm.setPixels(pixels, 0, bm.width, 0, 0, bm.width, bm.height)
    }

}

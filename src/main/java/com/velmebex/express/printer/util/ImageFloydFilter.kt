package com.velmebex.express.printer.util

import android.graphics.Bitmap
import com.velmebex.express.utils.getSafeConfig

object ImageFloydFilter {
    fun dither(bitmap: Bitmap) : Bitmap? {
        // The native filter writes into the bitmap it gets, so it works on a mutable copy and the
        // input stays unchanged. Returns null if the copy fails.
        val dst = bitmap.copy(bitmap.getSafeConfig(), true) ?: return null
        floyd(dst)
        return dst
    }


    private external fun floyd(bm: Bitmap)

}

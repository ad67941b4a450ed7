/*
 * Makes a mutable copy of the input bitmap, runs the native filter on that copy and returns the
 * copy rather than the input.
 */
package com.velmebex.express.printer.util

import android.graphics.Bitmap

class ImageBlackWhiteFilter {

    private external fun blackWhiteFilter(bitmap: Bitmap)

    private external fun grayFilter(bitmap: Bitmap)

    fun process(bitmap: Bitmap): Bitmap? {
        val copyBitmap = bitmap.copy(bitmap.config, true)!!

        blackWhiteFilter(copyBitmap)

        return copyBitmap
    }

}

/*
 * Prepares bitmaps for printing. Two-tone conversion and Floyd-Steinberg dithering are handed to
 * the dithering library. Brightness and contrast are changed by drawing a copy of the bitmap
 * through a ColorMatrix, and a ratio of 0.5 leaves the matching adjustment out.
 */
package com.velmebex.express.printer.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import com.askjeffreyliu.floydsteinbergdithering.Utils
import kotlin.math.max

object ImageProcessor {

    const val DEFAULT_PROGRESS_FLOAT = 0.5f

    private const val LUM_DEFAULT = 1f
    private const val CONTRAST_DEFAULT = 0.5f

    /**
     * 黑白二值处理
     */
    fun blackWhite(src: Bitmap): Bitmap {
        return Utils.binaryBlackAndWhite(src)
    }

    /**
     * Floyd-Steinberg 抖动算法
     */
    fun floydSteinberg(src: Bitmap): Bitmap {
        return Utils.floydSteinbergDithering(src)
    }

    /**
     * 亮度和对比度调整图像
     * @return 处理后的位图
     */
    fun brightAndContrastBitmap(
        bitmap: Bitmap,
        lumRatio: Float,
        contrastRatio: Float,
    ): Bitmap {
        // Works on a mutable copy, so the source bitmap is left as it is.
        val bmp = bitmap.copy(bitmap.config, true)
        val canvas = Canvas(bmp)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val cMatrix = ColorMatrix()
        // A lumRatio of 0.5 gives lum 1, which skips the brightness step. The offset works out to
        // lum*128 - 136.53, so a lumRatio of 1 adds about 119.5 to red, green and blue, and 0
        // subtracts about 136.5.
        val lum = lumRatio * 2

        //亮度调整,rgb都加上同一个偏移量
        if (lum != LUM_DEFAULT) {
            val max = 128f
            val range = max / 3 + max
            val offset = lum * max - range + range / 5
            // Indices 4, 9 and 14 are the constant terms of the red, green and blue rows.
            cMatrix.array[4] = offset
            cMatrix.array[9] = offset
            cMatrix.array[14] = offset
        }

        //对比度调整
        val cService = ColorMatrix()
        if (contrastRatio != CONTRAST_DEFAULT) {
            val cRatio = max(0.05f, contrastRatio)
            // Example: 0.75 gives c = 3 and mid = 159, so each channel becomes 3v - 318. 0.25
            // gives c = 0.5 and mid = 191.75, so each channel becomes 0.5v + 95.9. Values below
            // 0.05 are clamped to 0.05 first.
            var c = cRatio * 2f
            if (cRatio > CONTRAST_DEFAULT) {
                c *= 2f
            }

            val mid = if (cRatio < CONTRAST_DEFAULT) {
                128 + 255 * cRatio
            } else {
                255 - 128 * cRatio
            }

            cService.setScale(c, c, c, 1f)
            cService.array[4] = (1 - c) * mid
            cService.array[9] = (1 - c) * mid
            cService.array[14] = (1 - c) * mid

            // The contrast step is applied after the brightness offset.
            cMatrix.postConcat(cService)
        }

        paint.colorFilter = ColorMatrixColorFilter(cMatrix)
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return bmp
    }
}

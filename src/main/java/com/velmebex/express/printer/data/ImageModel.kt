/*
 * Extends PrinterViewModel with an image item's kind, its bitmaps and matrix, and brightness and
 * contrast levels that both start at 0.5.
 */
package com.velmebex.express.printer.data

import android.graphics.Bitmap
import android.graphics.Matrix

open class ImageModel: PrinterViewModel() {

    //图片类型
    var type=IMAGE_TYPE_IMG

    var bitmap:Bitmap?=null

    var transformBitmap:Bitmap?=null

    var matrix:Matrix?=null

    var brightness=0.5f

    var contrast=0.5f

    /**
     * These are the values for type; IMAGE_TYPE_IMG is its default.
     */
    companion object{
        const val IMAGE_TYPE_IMG=0
        const val IMAGE_TYPE_QRCODE=1
        const val IMAGE_TYPE_BARCODE=2
    }
}

/*
 * Converts between views, image files and bitmaps: it scales to a width, renders a view group on
 * white, resolves a Uri to a file path, reads EXIF orientation as degrees, rotates, and saves into
 * the app's external cache directory. The methods share no state. The Uri and save helpers reach
 * the platform through NativeLoader.application's context, and the EXIF helpers return degrees in
 * the form rotateBitmap takes.
 */
package app.image.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import appholder.NativeLoader
import com.velmebex.express.printer.ui.view.DrawingBoard
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max

object BitmapUtils {

    /**
     * Both axes use the same ratio, which keeps the aspect. For a 400 px wide bitmap and w = 200,
     * the ratio is 0.5 and the result is half as wide and half as tall. A zero width returns null
     * before any ratio is built.
     */
    fun scaleBitmap(bmp: Bitmap, w: Int): Bitmap? {
        if (bmp.width <= 0) {
            return null
        }
        val ratio: Float = w * 1.0f / bmp.width
        val m = Matrix()
        m.setScale(ratio, ratio, bmp.width / 2f, bmp.height / 2f)
        return Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, m, true)
    }

    fun captureViewGroup(viewGroup: ViewGroup): Bitmap {
        // Height is the lowest child edge, using getContentHeight(false) for DrawingBoard children
        // instead of their laid-out bottom. With no children it stays 0, which Bitmap.createBitmap
        // rejects.
        var height = 0
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is DrawingBoard) {
                height = max(child.getContentHeight(false), height)
            } else {
                height = max(child.bottom, height)
            }
        }
        val resultBitmap = Bitmap.createBitmap(viewGroup.width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(resultBitmap)
        // Filling white first makes transparent parts of the views come out white in the capture.
        c.drawColor(Color.WHITE)
        viewGroup.draw(c)
        return resultBitmap
    }


    /**
     * Null and file schemes return the Uri's own path. Content Uris are looked up in the
     * MediaStore DATA column, and any other scheme, an empty cursor or a missing column gives
     * null.
     */
    fun getFilePathFromUri(uri: Uri): String? {
        val scheme = uri.scheme
        if (scheme == null) {
            return uri.path
        } else if ("file" == scheme) {
            return uri.path
        } else if ("content" == scheme) {
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            var path: String? = null
            NativeLoader.application.applicationContext.contentResolver.query(
                uri,
                filePathColumn,
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    if (index > -1) {
                        path = cursor.getString(index)
                    }
                }
                return path
            }
        }
        return null
    }

    /**
     * Only the three pure rotations map to degrees. Normal, missing, mirrored or transposed
     * orientations, a null stream and any exception all give 0.
     */
    fun getExifRotationFromUri(uri: Uri): Int {
        try {
            val orientation = NativeLoader.application.applicationContext.contentResolver.openInputStream(uri)
                ?.use {
                    ExifInterface(it)
                        .getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL
                        )
                } ?: return 0
            return when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * Uses the same mapping as getExifRotationFromUri but reads straight from a file path, so an
     * unreadable file also gives 0.
     */
    fun getExifRotationFromPath(path: String): Int {
        try {
            val exif = ExifInterface(path)
            val orientation =
                exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            return when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }


    fun rotateBitmap(bitmap: Bitmap, rotationAngleDegree: Int): Bitmap {
        val width: Int = bitmap.width
        val height: Int = bitmap.height
        val matrix = Matrix()
        // A 90 or 270 degree turn swaps the dimensions, so a 300 by 200 bitmap comes back 200 by
        // 300.
        matrix.postRotate(rotationAngleDegree.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    fun saveBitmap(flag: Int, bitmap: Bitmap, filename: String): String? {
        // Bit 8 set keeps the bitmap alive; bit 4 set saves as JPEG instead of PNG
        val isRecycle = (flag and 8) == 0
        val isPNG = (flag and 4) == 0
        var result: String? = null
        val cacheDir: File? = NativeLoader.application.applicationContext.externalCacheDir
        val thumbCachePath = cacheDir?.absolutePath + File.separator + filename
        val thumbCacheFile = File(thumbCachePath)
        // Opening the file is outside the try, so failing to create it throws to the caller
        // instead of returning null. An existing file of that name is overwritten.
        BufferedOutputStream(FileOutputStream(thumbCacheFile)).use { bos ->
            try {
                val saved = bitmap.compress(if (isPNG) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
                bos.close()
                // Recycling happens even when compress reports failure, so callers passing no keep
                // bit must not use the bitmap afterwards.
                if (isRecycle) {
                    bitmap.recycle()
                }
                if (saved) {
                    result = thumbCacheFile.path
                }
            } catch (e: Exception) {
                // A failed write leaves the result null
            }
        }
        return result
    }
}

/*
 * Loads a picture from a Uri at reduced resolution, fixes its orientation and writes it as a JPEG
 * to the external cache. It also maps plain file paths to content Uris. compressPixel calls
 * getCompressBitmap, which reads the bounds, picks a sample size keeping both sides at or below
 * 2000 pixels, decodes, then turns the bitmap.
 */
package com.velmebex.identity.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.Toast

import androidx.core.content.FileProvider

import com.velmebex.core.app.ApplicationHolder
import com.velmebex.identity.certification.IdCertificationBiz
import com.velmebex.identity.certification.IdCertificationBizImplHelper
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import com.velmebex.express.R

object BitmapUtils {

    private val mBiz: IdCertificationBiz = IdCertificationBizImplHelper.messageService

    fun compressPixel(filePath: Uri, isRotate: Boolean = true): File? {
        var bitmapBean = getCompressBitmap(filePath, isRotate = isRotate)
        var inSampleSize = bitmapBean.first
        val bitmap = bitmapBean.second
        if (bitmap != null) {
            var bitmap = bitmap
            // The file name is the current time in milliseconds plus .jpg.
            var outputFile = File(ApplicationHolder.applicationContext().externalCacheDir?.absolutePath + File.separator + System.currentTimeMillis() + ".jpg")
            val bos = BufferedOutputStream(FileOutputStream(outputFile))
            try {
                // Quality is 95 when the image was downsampled (sample size above 1), else 100.
                // For example, a 4000x3000 photo decoded at sample size 2 is saved at 95.
                val compressResult = bitmap.compress(Bitmap.CompressFormat.JPEG, if (inSampleSize > 1) 95 else 100, bos)
                bos.flush()
                // Returns null if compression reports failure; the stream is closed either way.
                if (compressResult) {
                    return outputFile
                }
            } finally {
                bos.close()
            }
        }
        return null
    }

    /**
     * Returns the sample size used together with the bitmap. The bitmap is null when the final
     * decode or turn throws, in which case a Toast shows the failure text.
     */
    fun getCompressBitmap(fileUri: Uri, context: Context? = null, isRotate: Boolean = true): Pair<Int, Bitmap?> {
        val desContext = context ?: ApplicationHolder.applicationContext()
        val options = BitmapFactory.Options()
        // In the bounds-only pass, the decoder fills outWidth and outHeight without allocating
        // pixels.
        options.inJustDecodeBounds = true
        var bitmap: Bitmap? = null
        val tempFileDescriptor = desContext.contentResolver?.openFileDescriptor(fileUri, "r")
        var inSampleSize = 1
        tempFileDescriptor.use { descriptor ->
            val fd = descriptor?.fileDescriptor
            BitmapFactory.decodeFileDescriptor(fd, null, options)
            if (options.outHeight > 2000 || options.outWidth > 2000) {
                // A large image is first tried at the starting sample size of 2
                inSampleSize = 2
                options.inSampleSize = inSampleSize
                BitmapFactory.decodeFileDescriptor(fd, null, options)
            }
            // Raises the sample size by 2 until neither side exceeds 2000. For example, 2 becomes
            // 4, then 6.
            while (options.outHeight > 2000 || options.outWidth > 2000) {
                inSampleSize += 2
                options.inSampleSize = inSampleSize
                BitmapFactory.decodeFileDescriptor(fd, null, options)
            }
            // The final decode uses the chosen sample size. For example, a 5000x3000 image gives
            // 2500x1500 at 2, then 1250x750 at 4, so the sample size is 4.
            options.inJustDecodeBounds = false
            options.inSampleSize = inSampleSize
            try {
                val bitmapCur = BitmapFactory.decodeFileDescriptor(fd, null, options)
                // When isRotate is true the bitmap goes to rotate; otherwise it is turned by the
                // EXIF angle read from the same Uri.
                bitmap = if (isRotate) rotate(bitmapCur) else rotaingImageView(readPictureDegree(fileUri), bitmapCur)
            } catch (ex: Exception) {
                Toast.makeText(desContext, desContext.getString(R.string.failed), Toast.LENGTH_SHORT).show()
                bitmap = null
            }
        }
        return Pair(inSampleSize, bitmap)
    }

    /**
     * 转换 file path -> content path
     */
    fun getImageContentUri(path: String): Uri? {
        if (TextUtils.isEmpty(path)) return null
        if (path.startsWith("content") || path.startsWith("file")) {
            return Uri.parse(path)
        }
        val context = ApplicationHolder.applicationContext()
        val cursor = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), MediaStore.Images.Media.DATA + "=? ", arrayOf(path), null)
        return cursor.use { if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            val baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            Uri.withAppendedPath(baseUri, "" + id)
        } else {
            FileProvider.getUriForFile(ApplicationHolder.applicationContext(),
                    ApplicationHolder.applicationContext().packageName, File(path))
        } }
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @return degree旋转的角度
     */

    private fun readPictureDegree(path: Uri): Int {
        // Only 90, 180 and 270 are recognised; any other tag value, or an IOException, yields 0.
        // From API 24 the EXIF data is read through a file descriptor, and before that
        // getRealFilePath gives the path.
        var degree = 0
        try {
            val exifInterface = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                ApplicationHolder.applicationContext().contentResolver.openFileDescriptor(path, "r", null).use { desc ->
                    ExifInterface(desc?.fileDescriptor!!)
                }
            } else {
                ExifInterface(getRealFilePath(path)!!)
            }
            when (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }

        return degree
    }

    /**
     * 旋转图片
     *
     * @param angle
     * @return Bitmap
     */

    private fun rotaingImageView(angle: Int, bitmap: Bitmap): Bitmap {
        // With filter on, createBitmap sizes the output to the rotated bounds, so 90 degrees turns
        // 3000x4000 into 4000x3000.
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

}

/*
 * Shrinks photos so that neither side is over 2000 pixels and saves them as JPEG files in the
 * external cache directory. Each compressPixel overload calls its matching getCompressBitmap. That
 * method first reads only the image bounds, then raises the sample size until the bounds fit, and
 * then decodes the real bitmap. The Uri version also rotates the bitmap, either by a fixed
 * portrait rule or by the EXIF orientation that readPictureDegree reads. The sample size that
 * comes back sets the JPEG quality: 95 when the image was downsampled and 100 when it was not.
 * getRealFilePath turns file and content Uris into filesystem paths.
 */
package com.velmebex.tools.images

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.provider.MediaStore

import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException

object BitmapUtils {

    /**
     * 根据分辨率判断是否进行压缩
     */
    fun compressPixel(context: Context, filePath: String): File? {
        // The sample size decides the JPEG quality below. A null bitmap, for example from a path
        // that cannot be decoded, skips the write and leads to a null result.
        val (optionSampleSize, bmp) = getCompressBitmap(filePath)
        bmp?.run {
            // The file name is the current time in milliseconds, placed under the external cache
            // directory.
            val compressedFile = File("${context.externalCacheDir?.absolutePath}${File.separator}${System.currentTimeMillis()}.jpg")
            // The file is returned only when compress reports success. The stream is flushed
            // inside use and closed when use exits.
            if (BufferedOutputStream(compressedFile.outputStream()).use { bos ->
                this.compress(
                    Bitmap.CompressFormat.JPEG,
                    if (optionSampleSize > 1) 95 else 100,
                    bos
                ).also {
                    bos.flush()
                }
                }
            ) return compressedFile
        }
        // Reached when decoding gave no bitmap or when compress returned false.
        return null
    }

    private fun getCompressBitmap(filePath: String, mContext: Context? = null): Pair<Int,Bitmap?> {
        val options = BitmapFactory.Options()
        var optionSampleSize = 1
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. With a
        // sample size set, those fields report the subsampled size.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        // Example: a 4000x3000 image reports 2000x1500 at sample size 2, which fits, so the loop
        // below does not run.
        if (options.outHeight > 2000 || options.outWidth > 2000) {
            // A large image is first tried at the starting sample size of 2
            optionSampleSize = 2
            options.inSampleSize = optionSampleSize
            BitmapFactory.decodeFile(filePath, options)
        }

        // Raises the sample size by 2 each time until both reported sides are at most 2000.
        // Example: a 5000x3000 image reports 2500x1500 at sample size 2, so the loop moves to 4,
        // which gives 1250x750, and stops.
        while (options.outHeight > 2000 || options.outWidth > 2000) {
            optionSampleSize += 2
            options.inSampleSize = optionSampleSize
            BitmapFactory.decodeFile(filePath, options)
        }
        // Turning off bounds-only mode makes this last decode return real pixels at the chosen
        // sample size.
        options.inJustDecodeBounds = false
        options.inSampleSize = optionSampleSize
        return Pair(optionSampleSize,BitmapFactory.decodeFile(filePath, options))
    }

    /**
     * 根据分辨率判断是否进行压缩
     */
    fun compressPixel(context: Context, filePath: Uri, isRotate: Boolean = true): File? {
        // isRotate chooses between the fixed portrait rotation and the EXIF-based rotation inside
        // getCompressBitmap.
        val (optionSampleSize,bmp) = getCompressBitmap(filePath, context, isRotate)
        bmp?.run {
            val compressedFile = File("${context.externalCacheDir?.absolutePath}${File.separator}${System.currentTimeMillis()}.jpg")
            if (BufferedOutputStream(compressedFile.outputStream()).use { bos ->
                this.compress(
                    Bitmap.CompressFormat.JPEG,
                    if (optionSampleSize > 1) 95 else 100,
                    bos
                ).also {
                    bos.flush()
                }
                }
            ) return compressedFile
        }
        return null
    }

    /**
     * 旋转
     */
    fun getCompressBitmap(fileUri: Uri, context: Context, isRotate: Boolean = true): Pair<Int,Bitmap?> {
        val options = BitmapFactory.Options()
        var optionSampleSize = 1
        options.inJustDecodeBounds = true

        var bmp: Bitmap? = null
        val parcelFileDescriptor: ParcelFileDescriptor?

        parcelFileDescriptor = context.contentResolver?.openFileDescriptor(fileUri, "r")
        parcelFileDescriptor.use {
            val fileDescriptor = it?.fileDescriptor
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
            if (options.outHeight > 2000 || options.outWidth > 2000) {
                // A large image is first tried at the starting sample size of 2
                optionSampleSize = 2
                options.inSampleSize = optionSampleSize
                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
            }

            while (options.outHeight > 2000 || options.outWidth > 2000) {
                optionSampleSize += 2
                options.inSampleSize = optionSampleSize
                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
            }
            options.inJustDecodeBounds = false
            options.inSampleSize = optionSampleSize

            // Any exception from the decode, from readPictureDegree or from the rotation is
            // swallowed here, which leaves bmp null.
            bmp = try {
                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options).let {
                    // With isRotate set, portrait bitmaps are turned by rotate; otherwise the
                    // angle comes from the EXIF orientation tag.
                    if (isRotate) {
                        rotate(it)
                    } else {
                        rotaingImageView(readPictureDegree(fileUri, context), it)
                    }
                }
            } catch (e: Exception) {
                null
            }
        }
        return Pair(optionSampleSize,bmp)
    }

    /**
     * Maps the EXIF orientation to 0, 90, 180 or 270 degrees; mirrored and unknown orientations
     * stay at 0. From Android N the EXIF reader works on a file descriptor; earlier versions need
     * the filesystem path from getRealFilePath. An IOException leaves the result at 0, while other
     * exceptions, such as a failed non-null assertion, pass up to the caller.
     */
    private fun readPictureDegree(path: Uri, context: Context): Int {
        var degree = 0
        try {
            val exif: ExifInterface =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    context
                        .contentResolver
                        .openFileDescriptor(path, "r", null)
                        .use { ExifInterface(it?.fileDescriptor!!) }
                } else {
                    ExifInterface(
                        getRealFilePath(path, context)!!
                    )
                }
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {

                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90

                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180

                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    /*
 * 旋转图片
 * @param angle
 * @param bitmap
 * @return Bitmap
 */
    private fun rotaingImageView(angle: Int, bitmap: Bitmap): Bitmap {
        // postRotate on a new identity matrix rotates by angle degrees. With filtering on,
        // createBitmap applies the rotation, and 90 or 270 degrees swaps width and height.
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Portrait bitmaps (height greater than width) are turned by -90 degrees. Example: 3000 wide
     * by 4000 high becomes 4000 wide by 3000 high. Square and landscape bitmaps pass through with
     * no rotation.
     */
    fun rotate(file: Bitmap): Bitmap {
        val mat = Matrix()
        mat.setRotate(if (file.height > file.width) -90f else 0f)
        return Bitmap.createBitmap(file, 0, 0, file.width, file.height, mat, true)
    }

    /**
     * 文件uri 路径 文件相对路径简单转换
     */
    fun getRealFilePath(uri: Uri?, context: Context? = null): String? {
        if (null == uri) return null
        val scheme = uri.scheme
        var data: String? = null
        if (scheme == null) data =
            uri.path else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val cursor =
                context!!.contentResolver.query(
                    uri,
                    arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null
                )
            if (null != cursor) {
                cursor.use {
                    if (it.moveToFirst()) {
                        val index = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        if (index > -1) {
                            data = it.getString(index)
                        }
                    }
                }
            }
        }
        return data
    }

}

/*
 * Turns an image Uri into a downsampled, optionally rotated JPEG in the app's external cache, and
 * maps file paths to content Uris. compressPixel drives the flow: getCompressBitmap decodes with a
 * sample size that keeps both sides within 1000 pixels, then applies either a fixed portrait turn
 * or the EXIF angle read through readPictureDegree and getRealFilePath. Output names carry a
 * caller prefix so that deleteCacheFile can later remove them by that prefix.
 */
package com.velmebex.photo.common

import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.velmebex.core.app.ApplicationHolder
import com.velmebex.core.app.ExpressApplication
import java.io.File
import java.io.IOException
import com.velmebex.express.R

object BitmapUtils {

    /**
     * Can be null when the external cache directory is unavailable.
     */
    private fun cacheRootDir(): File? {
        return ExpressApplication.instance().externalCacheDir
    }

    /**
     * Returns the file only when JPEG compression reports success; a bitmap that failed to decode
     * or rotate gives null, while errors opening the Uri reach the caller.
     */
    fun compressPixel(filePath: Uri, cachePrefix: String, isRotate: Boolean = true): File? {
        val (scale, bmp) = getCompressBitmap(filePath, isRotate)
        if (bmp != null) {
            // The prefix is what deleteCacheFile matches on, and the millisecond timestamp
            // separates files written by calls in different milliseconds.
            val newFile =
                File("${cacheRootDir()?.absolutePath}${File.separator}${cachePrefix}_${System.currentTimeMillis()}.jpg")
            // Scale 1 means the source already fit within 1000 pixels, so it keeps full quality;
            // any downsampled image is written at 95.
            val quality = if (scale <= 1) 100 else 95
            val compressState = newFile.outputStream()
                .buffered()
                .use {
                    val compressState = bmp.compress(Bitmap.CompressFormat.JPEG, quality, it)
                    it.flush()
                    compressState
                }
            if (compressState) return newFile
        }
        return null
    }

    private fun getCompressBitmap(fileUri: Uri, isRotate: Boolean = true): Pair<Int, Bitmap?> {
        var bitmap: Bitmap?
        // 解析图片对象
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        val contentResolver = ExpressApplication.instance().contentResolver
        // Opened before the try, so a failure here propagates uncaught; once opened, the finally
        // block closes it.
        val parcelFileDescriptor = contentResolver?.openFileDescriptor(fileUri, "r")
        val max = 1000
        var scale = 1
        try {
            val added = parcelFileDescriptor?.fileDescriptor
            // 这里的option 设置为 true 返回的bitmap 会是空的
            BitmapFactory.decodeFileDescriptor(added, null, options)
            // Example: a 4000x3000 image gets scale 2 and bounds of 2000x1500, the loop raises it
            // to 4 for 1000x750, and 4 is used for the real decode.
            if (options.outHeight > max || options.outWidth > max) {
                // A large image is first tried at the starting sample size of 2
                scale = 2
                options.inSampleSize = scale
                BitmapFactory.decodeFileDescriptor(added, null, options)
            }
            // 确保宽高都在 1000 内 不长不宽
            while (options.outHeight > max || options.outWidth > max) {
                scale += 2
                options.inSampleSize = scale
                BitmapFactory.decodeFileDescriptor(added, null, options)
            }
            // 格式化图片
            options.inJustDecodeBounds = false
            options.inSampleSize = scale
            try {
                val decoded = BitmapFactory.decodeFileDescriptor(added, null, options)
                // isRotate picks a fixed turn based on the bitmap's own shape; otherwise the
                // source's EXIF orientation sets the angle.
                if (isRotate) {
                    bitmap = rotate(decoded)
                } else {
                    val degree = readPictureDegree(fileUri)
                    bitmap = rotatingImageView(degree, decoded)
                }
            } catch (e: Exception) {
                Toast.makeText(ExpressApplication.instance(), ExpressApplication.instance().getString(R.string.failed), Toast.LENGTH_SHORT).show()
                bitmap = null
            }
            return Pair(scale, bitmap)
        } finally {
            parcelFileDescriptor?.close()
        }
    }

    fun getImageContentUri(path: String): Uri? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        // Strings already starting with content or file are parsed directly; any other path is
        // looked up in MediaStore by its DATA column.
        if (path.startsWith("content") || path.startsWith("file")) {
            return Uri.parse(path)
        }
        // android 7.0 以上需要通过 getUriForFile() 获取
        val context = ExpressApplication.instance().applicationContext
        val projection = arrayOf(MediaStore.Images.Media._ID)
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            MediaStore.Images.Media.DATA + "=? ", arrayOf(path), null
        )
        // Example: a path whose row has id 42 gives the external images Uri with "/42" appended; a
        // path with no row falls back to a FileProvider Uri whose authority is the package name.
        return cursor.use { if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            val baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            Uri.withAppendedPath(baseUri, "" + id)
        } else {
            val file = File(path)
            FileProvider.getUriForFile(context, ExpressApplication.instance().packageName, file)
        } }
    }

    /**
     * Returns 0 for normal, missing or flipped orientations and after an IOException; only the
     * three rotation tags give 90, 180 or 270.
     */
    private fun readPictureDegree(path: Uri): Int {
        var degree = 0
        try {
            // From API 24 the EXIF data is read from a stream on the Uri; earlier versions use a
            // filesystem path from getRealFilePath.
            val exifInterface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val applicationContext = ExpressApplication.instance().applicationContext
                val openInputStream = applicationContext.contentResolver.openInputStream(path)
                openInputStream?.use { ExifInterface(it) }
            } else {
                getRealFilePath(path)?.let { ExifInterface(it) }
            }
            val orientation = exifInterface?.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    degree = 90
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    degree = 180
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    degree = 270
                }
                else -> {}
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    private fun rotatingImageView(angle: Int, bitmap: Bitmap): Bitmap { //旋转图片 动作
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        //根据原始图的bits新建一个镜像图
        //参数(原始bits , x偏移量（int）, y偏移量（int） , bits宽度 , bits高度 ,
        // 自定义的变换动作matrix, 如果原始bits被修改，则将新产生一个mutable的bits)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun rotate(file: Bitmap): Bitmap {
        val mat = Matrix()
        // Portrait bitmaps turn 90 degrees counterclockwise to become landscape; landscape and
        // square ones are left unrotated.
        mat.setRotate(if (file.height > file.width) -90f else 0f)
        return Bitmap.createBitmap(file, 0, 0, file.width, file.height, mat, true)
    }

    /**
     * Gives null for a null Uri or other schemes, and for a content Uri with no row or no DATA
     * column.
     */
    private fun getRealFilePath(uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        val scheme = uri.scheme
        var data: String? = null
        if (scheme == null) {
            data = uri.path
        } else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val cursor: Cursor? = ApplicationHolder.applicationContext().contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val index = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) {
                        data = it.getString(index)
                    }
                }
            }
        }
        return data
    }

    fun deleteCacheFile(cachePrefix: String) {
        // Needed because every name starts with an empty string, so an empty prefix would empty
        // both directories.
        if (cachePrefix.isEmpty()) return
        val cacheRootFile = cacheRootDir()
        cacheRootFile?.listFiles()?.filter { it.name.startsWith(cachePrefix) }?.forEach { it.delete() }
        // Also removes matching files from the external Pictures directory, not only those
        // compressPixel wrote.
        ExpressApplication.instance().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.listFiles()?.filter { it.name.startsWith(cachePrefix) }?.forEach { it.delete() }
    }
}

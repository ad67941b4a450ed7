/*
 * Turns an image Uri into a downsampled, upright JPEG in the app's external cache directory, and
 * deletes those files later by prefix. compressPixel calls getCompressBitmap, which reads the
 * bounds, picks a sample size that keeps both sides within 2000 px, decodes, then rotates the
 * result. Rotation goes either by aspect, turning portrait images -90°, or by EXIF orientation
 * through readPictureDegree and getRealFilePath. Output names start with the caller's prefix plus
 * "_", so deleteCacheFile with the same prefix removes them. getImageContentUri separately maps a
 * path to a content Uri through MediaStore or FileProvider.
 */
package com.velmebex.express.base.image

import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.velmebex.core.app.ApplicationHolder
import com.velmebex.core.app.ExpressApplication
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import com.velmebex.express.R

/**
 * 图片处理
 */
object BitmapUtils {

    /**
     * 压缩图片
     */
    fun compressPixel(filePath: Uri, cachePrefix: String, isRotate : Boolean = true): File? {
        // The sample size comes back with the bitmap so the JPEG quality can drop when the image
        // was downscaled.
        val (optionSampleSize, bmp) = getCompressBitmap(filePath, isRotate)
        if (bmp != null) {
            val file = File(
                ExpressApplication.instance()
                    .externalCacheDir?.absolutePath + File.separator + cachePrefix + "_" + System.currentTimeMillis() + ".jpg"
            )
            return BufferedOutputStream(FileOutputStream(file)).use {
                // A downsampled image is saved at quality 95, otherwise at 100; a 4500×3000 source
                // decoded at size 4 gets 95.
                val compress = bmp.compress(Bitmap.CompressFormat.JPEG, if (optionSampleSize > 1) 95 else 100, it)
                it.flush()
                // The file is returned only when compress reports success; a failed write gives
                // null.
                if (compress){
                    file
                }else null
            }
        }
        // Reached when decoding or rotating failed and the bitmap is null.
        return null
    }

    @Throws(FileNotFoundException::class)
    fun getCompressBitmap(fileUri: Uri, isRotate : Boolean = true): Pair<Int, Bitmap?> {
        val options = BitmapFactory.Options()
        var optionSampleSize = 1
        // In this first pass only outWidth and outHeight are filled in, and no pixels are
        // allocated.
        options.inJustDecodeBounds = true
        val bitmap =
            ExpressApplication.instance().contentResolver?.openFileDescriptor(fileUri, "r").use {
                val fileDescriptor = it?.fileDescriptor
                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
                if (options.outHeight > 2000 || options.outWidth > 2000) {
                    // A large image is first tried at the starting sample size of 2
                    optionSampleSize = 2
                    options.inSampleSize = optionSampleSize
                    BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
                }
                // Bounds-only decode repeated with a growing sample size (2, 4, 6…) until both
                // sides fit in 2000 px. Example: 4500×3000 at size 4 gives 1125×750.
                while (options.outHeight > 2000 || options.outWidth > 2000) {
                    options.inSampleSize = optionSampleSize + 2
                    optionSampleSize = options.inSampleSize
                    //加载图片信息
                    BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
                }
                // The final pass decodes real pixels at the chosen sample size.
                options.inJustDecodeBounds = false
                options.inSampleSize = optionSampleSize
                // Any exception while decoding or rotating shows a failure toast and yields a null
                // bitmap, while the sample size is still returned.
                try {
                    val decodeFileDescriptor = BitmapFactory.decodeFileDescriptor(
                        fileDescriptor,
                        null,
                        options
                    )
                    // With isRotate the orientation is judged from the width and height alone;
                    // otherwise the EXIF orientation tag decides.
                    if (isRotate) {
                        rotate(decodeFileDescriptor)
                    }else{
                        val pictureDegree = readPictureDegree(fileUri)
                        rotatingImageView(pictureDegree, decodeFileDescriptor)
                    }
                } catch (e: Exception) {
                    Toast.makeText(
                        ExpressApplication.instance(),
                        ExpressApplication.instance().getString(R.string.failed),
                        Toast.LENGTH_SHORT
                    ).show()
                    null
                }
            }
        // first holds the sample size used and second holds the rotated bitmap or null.
        return Pair(optionSampleSize, bitmap)
    }


    fun getImageContentUri(path: String): Uri? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        // Strings already in content or file form are parsed as they are, without a MediaStore
        // lookup.
        if (path.startsWith("content") ||path.startsWith("file")) {
            return Uri.parse(path)
        }
        val context = ExpressApplication.instance().applicationContext
        // Looks up the MediaStore image row whose DATA column equals the given path.
        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=? ",
            arrayOf(path), null
        )
        val uri: Uri
        // A match becomes the images URI with its id appended, for example id 42 gives
        // …/images/media/42.
        if (cursor != null && cursor.moveToFirst()) {
            val id: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            val baseUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            uri = Uri.withAppendedPath(baseUri, "" + id)
        } else {
            cursor?.close()
            // With no matching row, the file is exposed through FileProvider using the package
            // name as the authority.
            uri = FileProvider.getUriForFile(context, ExpressApplication.instance().packageName, File(path))
        }
        cursor?.close()
        return uri
    }


    //读取照片旋转角度
    private fun readPictureDegree(path: Uri): Int {
        var degree = 0
        try {
            // Below API 24 the EXIF data is read from a real file path; from API 24 on it is read
            // from the content stream.
            val exifInterface = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                getRealFilePath(path)?.let { ExifInterface(it) }
            } else {
                ExpressApplication.instance().applicationContext.contentResolver.openInputStream(path)?.use { ExifInterface(it) }
            }
            // A missing tag or reader counts as normal orientation, leaving the degree at 0.
            val orientation = exifInterface?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            // Only the three pure rotations are mapped; mirrored and other orientations stay at 0.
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

    private fun rotatingImageView(angle: Int, bitmap: Bitmap): Bitmap {
        //旋转图片 动作
        val matrix = Matrix()
        // A positive angle rotates clockwise; at 90 or 270 the output has width and height
        // swapped.
        matrix.postRotate(angle.toFloat())
        // 创建新的图片
        val resizedBitmap = Bitmap.createBitmap(
            bitmap, 0, 0,
            bitmap.width, bitmap.height, matrix, true
        )
        return resizedBitmap
    }

    /**
     * 根据图片的长宽计算是否旋转
     */
    private fun rotate(file:Bitmap):Bitmap{
        val mat = Matrix()
        // Portrait bitmaps turn counter-clockwise into landscape, so 750×1125 becomes 1125×750;
        // landscape and square ones keep a 0° matrix.
        mat.setRotate(if (file.height > file.width) -90f else 0f)
        return Bitmap.createBitmap(file, 0, 0, file.width, file.height, mat, true)
    }


    /**
     * 根据Uri 获取图片的真实路径
     */
    private fun getRealFilePath(uri: Uri?): String? {
        if (null == uri) {
            return null
        }
        val scheme = uri.scheme
        var data: String? = null
        // A Uri without a scheme gives its raw path and a file Uri gives its path; a content Uri
        // is resolved through its DATA column, and any other scheme gives null.
        if (scheme == null) return uri.path else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val projection = arrayOf(MediaStore.Images.ImageColumns.DATA)
            val cursor = ApplicationHolder.applicationContext().contentResolver.query(uri, projection, null, null, null)
            if (null != cursor) {
                cursor.use {
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        // getColumnIndex gives -1 when the provider has no DATA column, and data
                        // then stays null.
                        if (index > -1) {
                            data = cursor.getString(index)
                        }
                    }
                }
            }
        }
        return data
    }

    /**
     * 删除调用方产生的缓存
     */
    fun deleteCacheFile(cachePrefix: String) {
        if (cachePrefix.isEmpty()){
            return
        }
        // Deletes each top-level file in the external cache directory whose name starts with the
        // prefix; a null directory or listing does nothing, and delete results are ignored.
        ExpressApplication.instance().externalCacheDir?.listFiles()?.let {
            it.filter { file->
                file.name.startsWith(cachePrefix)
            }.forEach { f ->
                f.delete()
            }
        }
    }
}

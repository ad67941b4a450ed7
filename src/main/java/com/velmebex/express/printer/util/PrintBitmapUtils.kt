/*
 * Decodes images from raw resources, content Uris and file paths into bitmaps sized for print, and
 * renders views into bitmaps that are cut into slices and saved as files. Decoding first reads
 * only the pixel bounds, picks a sample size, then decodes. Orientation is then corrected, either
 * from EXIF tags or from the bitmap's shape, and the result can be scaled to a target width.
 * Cropping helpers remove rows or columns, and drawAndSplit renders a ViewGroup and writes
 * fixed-height JPEG slices to the external cache directory through saveBitmapAndGetPath. The
 * object holds no mutable state; helpers get their Context from ApplicationHolder or
 * ExpressApplication unless one is passed in.
 */
package com.velmebex.express.printer.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import com.velmebex.core.app.ApplicationHolder
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.printer.ui.view.DrawingBoard
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max

object PrintBitmapUtils {
    /**
     * Target pixel width for the default paper; scaling, thumbnail and height helpers use it when
     * isF2 is false.
     */
    const val PRINT_PAPER_253 = 384f

    /**
     * Wider target pixel width, chosen wherever isF2 is true.
     */
    const val PRINT_PAPER_F2 = 576f

    /**
     * drawAndSplit names its slices with this prefix plus the slice index (ps_0.jpg, ps_1.jpg, …),
     * so a later run overwrites the files of an earlier one.
     */
    const val PREFIX_SPLIT_IMAGE = "ps_"

    fun loadBitmapFromLocalRes(context: Context, resId: Int): Bitmap {
        return context.resources.openRawResource(resId).use { BitmapFactory.decodeStream(it) }
    }

    /**
     * Decodes at full resolution, rotates by the EXIF angle, then scales to dstWidth; the rotation
     * happens only when the Uri resolves to a real file path.
     */
    fun loadBitmapWithScale(uri: Uri, dstWidth: Int): Bitmap? {
        val parcelFileDescriptor =
            ExpressApplication.instance().contentResolver?.openFileDescriptor(uri, "r")
        // use closes the descriptor as soon as the decode returns.
        var bm =
            parcelFileDescriptor.use { BitmapFactory.decodeFileDescriptor(it?.fileDescriptor) }

        val realFilePath = getRealFilePath(uri)
        realFilePath?.let {
            val degree = readPictureDegree(it)
            if (degree != 0) {
                bm = rotaingImageView(degree, bm)
            }
        }
        bm = bitmapScale(bm, dstWidth)
        return bm
    }

    fun loadBitmapWithScale(path: String, dstWidth: Int): Bitmap? {
        var bm =
            BitmapFactory.decodeFile(path)

        val degree = readPictureDegree(path)
        if (degree != 0) {
            bm = rotaingImageView(degree, bm)
        }
        bm = bitmapScale(bm, dstWidth)
        return bm
    }

    /**
     * Bitmap等比例缩放
     *
     * @param bm       原图Bitmap
     * @param dstWidth 新的图片宽度
     * @return 处理后的图
     */
    fun bitmapScale(bm: Bitmap, dstWidth: Int): Bitmap {
        // The same factor is applied to both axes, so the aspect ratio holds: a 1000x750 bitmap
        // with dstWidth 384 gets scale 0.384 and becomes 384x288.
        val scale = dstWidth * 1.0f / bm.width
        val matrix = Matrix()
        matrix.setScale(scale, scale, bm.width / 2f, bm.height / 2f)
        return Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
    }

    /**
     * 截取图片底部指定像素
     */
    fun loadBitmapWithTruncate(bm: Bitmap, truncate: Int): Bitmap {
        // Keeps the top rows and drops `truncate` rows from the bottom; a 500-tall bitmap with
        // truncate 40 keeps 460 rows. truncate must be below the height, or createBitmap throws.
        return Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height - truncate)
    }

    fun loadBitmapWithTruncateWidth(bm: Bitmap, truncate: Int): Bitmap {
        // Drops `truncate` columns from each side; width 384 with truncate 10 starts at x 10 and
        // keeps 364 columns.
        return Bitmap.createBitmap(bm, truncate, 0, bm.width - truncate * 2, bm.height)
    }

    /**
     * 图片裁剪，并将裁剪的底部图与新图进行拼接
     *
     * @param bmTop    上面的图片
     * @param bmBottom 底部的图片
     * @param truncate 需要截取的高度
     */
    fun loadBitmapWithTruncate(bmTop: Bitmap, bmBottom: Bitmap, truncate: Int): Bitmap {
        // Clamps the strip height so a short top image is used whole instead of reading above row
        // 0.
        val h = if (bmTop.height > truncate) truncate else bmTop.height
        // Takes the bottom h rows of bmTop.
        val bmTopBottom = Bitmap.createBitmap(
            bmTop, 0,
            bmTop.height - h, bmTop.width, h
        )
        // The result uses bmBottom's width and config; any part of a wider bmTop is clipped.
        // Example: truncate 50 and a 200-tall bmBottom give 250 rows, with the strip at y 0 and
        // bmBottom at y 50.
        val bitmap = Bitmap.createBitmap(
            bmBottom.width,
            bmBottom.height + h, bmBottom.config
        )
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(bmTopBottom, 0f, 0f, null)
        canvas.drawBitmap(bmBottom, 0f, h.toFloat(), null)
        return bitmap
    }

    fun loadBitmapWithTruncateHeight(bm: Bitmap, truncate: Int, offset: Int): Bitmap {
        // Starts at row truncate - offset and keeps everything below it. Height 1000, truncate 100
        // and offset 20 keep rows 80 to 999 (920 rows).
        return Bitmap.createBitmap(
            bm,
            0,
            truncate - offset,
            bm.width,
            bm.height - truncate + offset
        )
    }

    //截掉顶部的高度
    fun loadBitmapWithTruncateHeight2(bm: Bitmap, truncate: Int, offset: Int): Bitmap {
        // Same start row as the method above, but only height - truncate rows are kept. With
        // 1000/100/20 that is rows 80 to 979, so the last `offset` rows are dropped.
        return Bitmap.createBitmap(
            bm,
            0,
            truncate - offset,
            bm.width,
            bm.height - truncate
        )
    }

    fun compressPixelAndGetBitmap(
        filePath: Uri,
        dstWidth: Int,
        isRotate: Boolean = true,
        isSave: Boolean = true
    ): Bitmap? {
        // Only the bitmap half of the pair is returned; the sample size is discarded.
        val compressBitmap = getCompressBitmap(filePath, dstWidth, isRotate = isRotate)
        return compressBitmap.second
    }


    //压缩图片到384宽度
    fun compressPixel(filePath: Uri, isRotate: Boolean = true): File? {
        // Decodes to at most the default paper width, keeping the sample size to choose the JPEG
        // quality: 95 when the image was subsampled, 100 otherwise.
        val compressBitmap = getCompressBitmap(filePath, PRINT_PAPER_253.toInt(), isRotate = isRotate)
        val optionSampleSize = compressBitmap.first
        val bmp = compressBitmap.second
        //设置图片压缩质量
        val aliveInt = if (optionSampleSize > 1) 95 else 100
        //保存压缩后的图片
        bmp?.let {
            // The name comes from the current time in milliseconds, so each call writes a new file
            // in the external cache directory.
            val file =
                File("${ApplicationHolder.applicationContext().externalCacheDir?.absolutePath}${File.separator}${System.currentTimeMillis()}.jpg")
            BufferedOutputStream(FileOutputStream(file)).use { bos ->
                val compress = bmp.compress(Bitmap.CompressFormat.JPEG, aliveInt, bos)
                bos.flush()
                if (compress) {
                    // Returning from inside use still closes the stream first.
                    return file
                }
            }
        }
        // Reached when decoding produced no bitmap or compress reported failure.
        return null
    }

    /***
     * 根据指定的图片路径和大小来获取图片
     * @param isRotate 是否需要检查图片方向，需要矫正
     */
    fun getCompressBitmap(
        fileUri: Uri,
        dstWidth: Int,
        context: Context? = null,
        isRotate: Boolean = true
    ): Pair<Int, Bitmap?> {
        val ctx = context ?: ApplicationHolder.applicationContext()
        //BitmapFactory.Options 一个可选的对象，如果传递给这些解码方法,返回时重用的位图.
        //只解码图像的尺寸和MIME类型，以便在解码前执行其他处理(如缩放)。
        val options = BitmapFactory.Options().apply {
            // A bounds-only pass allocates no pixels and just fills outWidth and outHeight.
            inJustDecodeBounds = true
        }
        // Obtain the image's width and height.
        val parcelFileDescriptor = ctx.contentResolver?.openFileDescriptor(fileUri, "r")
        var optionSampleSize = 1
        if (options.outWidth > dstWidth) {
            optionSampleSize = 2
        }
        var bm: Bitmap? = null

        parcelFileDescriptor.use {
            val fileDescriptor = it?.fileDescriptor
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
            // Each pass raises the sample size and decodes bounds again until the reported width
            // fits; a 700-wide image with dstWidth 384 stops at 2, giving width 350.
            while (options.outWidth > dstWidth) {
                optionSampleSize++
                options.inSampleSize = optionSampleSize
                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
            }
            options.inJustDecodeBounds = false
            options.inSampleSize = optionSampleSize
            // Any exception here, including a null decode result assigned to the non-null type,
            // yields a null bitmap; the sample size is still returned.
            bm = try {
                val bitmap: Bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
                // With isRotate the turn depends only on the bitmap's shape; otherwise the EXIF
                // angle is used, and angle 0 still produces a copy.
                if (isRotate) {
                    rotate(bitmap)
                } else {
                    val degree = readPictureDegree(fileUri)
                    rotaingImageView(degree, bitmap)
                }
            } catch (e: Exception) {
                null
            }
        }
        // The first element is the sample size used, the second the bitmap or null.
        return Pair(optionSampleSize, bm)
    }

    fun getCompressBitmap(
        filePath: String,
        dstWidth: Int,
        context: Context? = null,
        isRotate: Boolean = true
    ): Pair<Int, Bitmap?> {
        val options = BitmapFactory.Options()
        options.apply {
            inJustDecodeBounds = true
        }
        var optionSampleSize = 1
        if (options.outWidth > dstWidth) {
            optionSampleSize = 2
        }

        // Bounds-only decode of the path, mirroring the Uri overload.
        BitmapFactory.decodeFile(filePath, options)

        while (options.outWidth > dstWidth) {
            optionSampleSize++
            options.inSampleSize = optionSampleSize
            BitmapFactory.decodeFile(filePath, options)
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = optionSampleSize
        // Exceptions from decoding or rotation become a null bitmap, as in the Uri overload.
        val bm = try {
            var bitmap = BitmapFactory.decodeFile(filePath, options)
            if (isRotate) {
                bitmap = rotate(bitmap)
            } else {
                val degree = readPictureDegree(filePath)
                bitmap = rotaingImageView(degree, bitmap)
            }
            bitmap
        } catch (e: Exception) {
            null
        }
        return Pair(optionSampleSize, bm)
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片Uri
     * @return degree旋转的角度
     */
    private fun readPictureDegree(path: Uri): Int {
        // From API 24 the EXIF tags are read straight from an open descriptor; older versions need
        // a file path from getRealFilePath. Flip or transpose orientations, a missing path and
        // IOException all give 0.
        var degree = 0
        try {
            val exifInterface =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The ExifInterface is built while the descriptor is still open inside use.
                    ApplicationHolder.applicationContext().contentResolver.openFileDescriptor(path, "r", null)
                        ?.use { it.fileDescriptor?.let { fd -> ExifInterface(fd) } }
                } else {
                    getRealFilePath(path)?.let { ExifInterface(it) }
                }
            exifInterface?.let {
                val orientation = it.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    private fun readPictureDegree(path: String): Int {
        var degree = 0
        try {
            // Same mapping as the Uri overload, read from a file path; unreadable files give 0.
            val exifInterface = ExifInterface(path)
            val orientation = exifInterface.getAttributeInt(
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

    /**
     * 将图片按照指定的角度进行旋转
     *
     * @param angle  旋转的角度
     * @param bitmap 需要旋转的图片
     * @return Bitmap 旋转后的图片
     */
    private fun rotaingImageView(angle: Int, bitmap: Bitmap): Bitmap {
        //旋转图片 动作
        val matrix = Matrix()
        // For 90 or 270 degrees, createBitmap swaps the dimensions, so 400x300 becomes 300x400.
        matrix.postRotate(angle.toFloat())
        // 创建新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * 根据Uri得出图片的实际路径
     *
     * @param uri 图片Uri
     */
    fun getRealFilePath(uri: Uri?): String? {
        // A null Uri, or a scheme other than file or content, gives null. For content Uris, the
        // DATA column of the first row is read; a missing row or column also leaves null.
        if (null == uri) return null
        val scheme = uri.scheme
        var data: String? = null
        if (scheme == null)
            data = uri.path
        else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            ApplicationHolder.applicationContext().contentResolver.query(uri, projection, null, null, null)
                ?.use {
                    if (it.moveToFirst()) {
                        val columnIndex = it.getColumnIndex(MediaStore.Images.Media.DATA)
                        if (columnIndex > -1) {
                            data = it.getString(columnIndex)
                        }
                    }
                }
        }
        return data
    }

    /**
     * 判断图片方向
     */
    fun checkRotate(file: File?): Bitmap {
        val mat = Matrix()
        // The file must be non-null, since !! throws otherwise. The whole image is decoded at full
        // size.
        var bitmap = BitmapFactory.decodeFile(file!!.absolutePath)
        var ei: ExifInterface? = null
        ei = ExifInterface(file.absolutePath)
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> mat.postRotate(90f)

            ExifInterface.ORIENTATION_ROTATE_180 -> mat.postRotate(180f)

            ExifInterface.ORIENTATION_ROTATE_270 -> mat.postRotate(270f)
        }
        // Orientations other than the three rotations leave the identity matrix, so the result is
        // an unrotated copy.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, mat, true)
        return bitmap
    }

    /**
     * 判断图片方向
     */
    fun rotate(file: Bitmap): Bitmap {
        var bitmap: Bitmap? = null
        val mat = Matrix()
        // Only the shape decides the turn: a portrait 300x400 bitmap is rotated -90 degrees into
        // 400x300, while landscape or square input is copied unchanged.
        mat.setRotate(if (file.height > file.width) -90f else 0f)
        bitmap = Bitmap.createBitmap(file, 0, 0, file.width, file.height, mat, true)
        return bitmap
    }

    @Suppress("DEPRECATION")
    fun addPictureToAlbum(context: Context, bitmap: Bitmap, fileName: String): Boolean {
        // A MediaStore row is inserted before any bytes are written, so a failed write deletes
        // that row rather than leaving an empty album entry.
        val saveImgValues = ContentValues()
        saveImgValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
        saveImgValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, fileName)
        saveImgValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
        val saveImgUri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saveImgValues
        )
        try {
            // A null Uri from insert throws at !! inside the try, so it lands in the catch, where
            // delete is skipped. Success here means the write finished without an exception.
            val hscos = context.contentResolver.openOutputStream(saveImgUri!!)
            hscos!!.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            return true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            saveImgUri?.let { context.contentResolver.delete(it, null, null) }
        }
        return false
    }

    /**
     * 打印view转图片
     */
    fun createBitmapFromView(view: View): Bitmap {
        // Uses the view's laid-out size; a view with zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // White fill first so transparent areas come out white in the saved JPEGs rather than
        // transparent.
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /**
     * 打印view转图片
     */
    fun createBitmapFromView(view: ViewGroup): Bitmap {
        //计算view的高度
        var h = 0
        // The bitmap height is the lowest child bottom. DrawingBoard children count with
        // getContentHeight(false) instead of bottom. Content below that height is cut off, and a result
        // of 0 makes createBitmap throw.
        for (i in 0 until view.childCount) {
            val childAt = view.getChildAt(i)
            h = if (childAt is DrawingBoard) {
                max(childAt.getContentHeight(false), h)
            } else {
                max(childAt.bottom, h)
            }
        }

        // The group's own width is used, with the height computed above.
        val bitmap = Bitmap.createBitmap(view.width, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /**
     * 根据View的高度来拆分图片，返回拆分后的图片地址
     *
     * 1、绘制图
     * 2、计算图的高度
     * 3、根据设定图片的高度进行拆分，最后一张图片取剩余的高度
     * 4、每次拆分得到ps_?.jpg图片，并保存在临时文件目录
     *
     * @param view         需要绘制的View
     * @param singleHeight 需要拆分的高度
     */
    fun drawAndSplit(view: ViewGroup, singleHeight: Int): List<String>? {
        // Renders the whole group once, then copies row bands out of that single bitmap.
        val fullBm = createBitmapFromView(view) ?: return null

        val list = mutableListOf<String>()

        val fullW = fullBm.width
        val fullH = fullBm.height

        //计算拆分的数量
        val loop = if (fullH % singleHeight == 0) fullH / singleHeight else fullH / singleHeight + 1

        for (i in 0 until loop) {
            var bm: Bitmap
            // Only the final partial band reaches this branch, and only when fullH is not an exact
            // multiple. That band is drawn onto a new bitmap of the remaining height over white.
            if ((i + 1) * singleHeight > fullH) {//剩余高度不足设定的截图高度
                bm = Bitmap.createBitmap(fullW, fullH % singleHeight, fullBm.config)
                val c = Canvas(bm)
                val sourceBitmap =
                    Bitmap.createBitmap(fullBm, 0, i * singleHeight, fullW, fullH % singleHeight)
                //填充白色背景
                c.drawColor(Color.WHITE)
                c.drawBitmap(sourceBitmap, 0f, 0f, null)
            } else {
                bm = Bitmap.createBitmap(fullBm, 0, i * singleHeight, fullW, singleHeight)
            }
            // A failed save is skipped, so the list can hold fewer paths than slices.
            val saveBitmapAndGetPath = saveBitmapAndGetPath(bm, "$PREFIX_SPLIT_IMAGE$i.jpg")
            saveBitmapAndGetPath?.let {
                list.add(it)
            }
            // Each slice and the full bitmap are recycled here, so callers receive only file
            // paths.
            bm.recycle()
        }
        fullBm.recycle()
        return list
    }

    /**
     * 根据宽度去计算，图片高度的放大
     */
    fun calculateBitmap(bitmap: Bitmap, isF2 : Boolean): Bitmap? {
        var bitmap = bitmap
        val width = bitmap.width
        val height = bitmap.height
        if (width <= 0 || height <= 0) {
            return bitmap
        }

        //宽度标准放大
        var targetHeight = 0f

        // Height scaled to the target width: 1000x1500 with isF2 false gives 1500*384/1000 = 576.
        targetHeight = (height * if (isF2) PRINT_PAPER_F2 else PRINT_PAPER_253) / width
        if (targetHeight <= 0) {
            return bitmap
        }

        // Because the requested size keeps the aspect ratio, extractThumbnail's centre crop
        // removes at most the rounding left by toInt.
        val extractThumbnail = ThumbnailUtils.extractThumbnail(
            bitmap,
            if (isF2) PRINT_PAPER_F2.toInt() else PRINT_PAPER_253.toInt(),
            targetHeight.toInt()
        )
        bitmap = extractThumbnail

        return bitmap
    }

    fun saveBitmapAndGetPath(
        bitmap: Bitmap,
        filename: String,
        isPng: Boolean = false,
        isBitmapNotUse: Boolean = false
    ): String? {
        val externalCacheDir = ApplicationHolder.applicationContext().externalCacheDir
        // Writes into the external cache directory; an existing file with the same name is
        // overwritten.
        val file = File("${externalCacheDir?.absolutePath}${File.separator}$filename")
        // Failures opening the file occur outside the try and propagate to the caller. Only errors
        // during compression return null.
        BufferedOutputStream(FileOutputStream(file)).use { out ->
            try {
                val compressResult =
                    bitmap.compress(if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
                // Recycles only when the caller says the bitmap is no longer needed.
                if (isBitmapNotUse) {
                    bitmap.recycle()
                }
                return if (compressResult) {
                    file.path
                } else {
                    null
                }
            } catch (e: Exception) {
                return null
            }
        }
    }

    fun loadBitmapFromUri(uri: Uri, dstW: Int, dstH: Int, isMutable: Boolean = false, reusable: Bitmap? = null): Bitmap? {
        // A Uri that yields no stream returns null.
        val inputStream = ExpressApplication.instance().contentResolver?.openInputStream(uri)
                ?: return null
        inputStream.use {
            BufferedInputStream(it).use { bm ->
                // The mark limit is unbounded, so reset() can rewind after the bounds pass and
                // the second decode starts from the first byte.
                bm.mark(Int.MAX_VALUE)
                //解码获取宽和高，能得到图片的实际宽和高
                val opts = BitmapFactory.Options()
                opts.inJustDecodeBounds = true
                // With inJustDecodeBounds this returns null, so b stays null until the second
                // decode.
                var b = BitmapFactory.decodeStream(bm, null, opts)
                //重置读取位置为头，进行第二次读取
                val w = opts.outWidth
                val h = opts.outHeight
                bm.reset()
                //设置缩放比
                opts.inSampleSize = calculateInSampleSize(w, h, dstW, dstH)
                opts.inJustDecodeBounds = false
                // RGB_565 uses two bytes per pixel and has no alpha channel.
                opts.inPreferredConfig = Bitmap.Config.RGB_565
                val system = ExpressApplication.instance().resources
                opts.inMutable = isMutable//是否可修改的位图。复用bitmap的时候就把他变成可修改的吧：
                // With no reusable bitmap, b is still null from the bounds pass, so no buffer is
                // reused. A reused bitmap must be mutable to be decoded into.
                opts.inBitmap = if (reusable == null) b else reusable //位图的缓冲区可以重复使用
                // Decodes again from the first byte after reset().
                b = BitmapFactory.decodeStream(bm, null, opts)
                return b
            }
        }
    }

    private fun getBitmapSizeWithNoDecode(path: String): Pair<Int, Int> {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // Decodes bounds only, so a large file costs no pixel memory.
        BitmapFactory.decodeFile(path, options)
        return Pair(
            options.outWidth,
            options.outHeight
        )
    }

    /**
     * 根据传入的加载图片路径，计算图片加载后的高度
     */
    fun calculatePrintViewHeight(path: String, isF2: Boolean): Int {
        val oriSize = getBitmapSizeWithNoDecode(path)
        // A zero width or height gives 0 instead of dividing by zero. Otherwise 1000x1500 with
        // isF2 true gives 1500*576/1000 = 864.
        return if (oriSize.second == 0 || oriSize.first == 0) {
            0
        } else {
            (oriSize.second.toFloat() * (if (isF2) PRINT_PAPER_F2 else PRINT_PAPER_253) / oriSize.first.toFloat()).toInt()
        }
    }

    /**
     * 已知目标的宽高，计算源图的高度
     *
     * @param srcWidth  源图宽度
     * @param dstHeight 目标图高度
     */
    fun calculateSrcHeight(srcWidth: Int, dstHeight: Int): Int {
        // Inverse of the width scaling: srcWidth 768 and dstHeight 100 give 768/384*100 = 200, and
        // the +1 makes 201 so truncation never leaves the source short.
        return (srcWidth * 1.0f / PRINT_PAPER_253 * dstHeight).toInt() + 1
    }

    /**
     * 计算bitmapOption的inSampleSize属性的值
     *
     * @param w    原始bitmap宽
     * @param h    原始bitmap高
     * @param dstW 目标缩放bitmap宽
     * @param dstH 目标缩放bitmap高
     */
    private fun calculateInSampleSize(w: Int, h: Int, dstW: Int, dstH: Int): Int {
        // Raises the divisor until both sides fit under integer division. A 4000x3000 image with a
        // 1000x1000 target tries 2 (2000), then 3 (1333), then 4 (1000 by 750), and returns 4.
        // Images that already fit return 1.
        var inSampleSize = 1
        if (w > dstW || h > dstH) {
            inSampleSize++
            while (w / inSampleSize > dstW || h / inSampleSize > dstH) {
                inSampleSize++
            }
        }
        return inSampleSize
    }

}

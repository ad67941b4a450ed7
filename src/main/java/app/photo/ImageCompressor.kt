/*
 * Decodes an image Uri with its sides capped at IMAGE_MAX_DIMENSION, rotates it upright, and saves
 * it as a JPEG in the external cache directory. compressToFile calls loadScaledBitmap, which
 * returns the chosen sample size together with the bitmap, and uses that size to set the JPEG
 * quality. Rotation comes from FragmentUtils.rotateBitmap, or from readExifRotation followed by
 * rotateBitmap. pathToUri converts a plain file path into a content Uri through the MediaStore.
 */
package app.photo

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
import app.util.FragmentUtils
import appholder.NativeLoader
import com.velmebex.express.R
import com.velmebex.identity.certification.CertificationCallback
import com.velmebex.identity.certification.MessageServiceHolder
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The limit applies to both width and height, and a side exactly equal to it is accepted.
 */
const val IMAGE_MAX_DIMENSION = 2000

object ImageCompressor
{
	init
	{
		// Runs when the object is first used; the cast result is discarded, so a held value of
		// another type makes that first use fail.
		MessageServiceHolder.messageService.value as CertificationCallback
	}

	fun loadScaledBitmap(
			fileUri: Uri,
			context: Context? = null,
			fragmentRotate: Boolean = true
	): Pair<Int, Bitmap?>
	{
		var bitmap: Bitmap? = null
		// A null argument falls back to the application context from NativeLoader, which is what
		// compressToFile relies on.
		val context = context ?: NativeLoader.application.applicationContext
		val options = BitmapFactory.Options()
		options.inJustDecodeBounds = true
		val decodeRect = null
		var index = 2
		// The sample-size search matches PhotoCompressor.saveCompressed: size 1 for images within
		// the limit, otherwise 2 and then 4, 6 and so on until the probed bounds fit.
		context.contentResolver?.openFileDescriptor(fileUri, "r").use {
			BitmapFactory.decodeFileDescriptor(it?.fileDescriptor, decodeRect, options)
			if (options.outHeight <= IMAGE_MAX_DIMENSION && options.outWidth <= IMAGE_MAX_DIMENSION)
			{
				index = 1
			}
			else
			{
				// A large image is first tried at the starting sample size of 2
				options.inSampleSize = index
				BitmapFactory.decodeFileDescriptor(it?.fileDescriptor, decodeRect, options)
			}
			// Grow the sample size until the decoded bounds fit the limit
			while (options.outHeight > IMAGE_MAX_DIMENSION || options.outWidth > IMAGE_MAX_DIMENSION)
			{
				index += 2
				options.inSampleSize = index
				BitmapFactory.decodeFileDescriptor(it?.fileDescriptor, decodeRect, options)
			}
			options.inJustDecodeBounds = false
			options.inSampleSize = index
			try
			{
				val decodedBitmap = BitmapFactory.decodeFileDescriptor(it?.fileDescriptor, decodeRect, options)
				// The default path hands rotation to FragmentUtils; only when fragmentRotate is
				// false is the EXIF tag read here.
				if (fragmentRotate)
				{
					bitmap = FragmentUtils.rotateBitmap(decodedBitmap)
				}
				else
				{
					var degree = readExifRotation(fileUri)
					bitmap = rotateBitmap(decodedBitmap, degree)
				}
			}
			catch (e: Exception)
			{
				// On a decode or rotation failure the user sees a short toast, and the pair
				// carries a null bitmap.
				Toast.makeText(context, context.getString(R.string.failed), Toast.LENGTH_SHORT).show()
				bitmap = null
			}
		}
		// The first element is the final sample size, which is 1 when no downsampling was needed.
		return Pair(index, bitmap)
	}

	fun compressToFile(fragmentRotate: Boolean, filePath: Uri): File?
	{
		val (inSampleSize, bitmap) = loadScaledBitmap(filePath, null, fragmentRotate)
		return if (bitmap == null) null
		else
		{
			val path =
					"${NativeLoader.application.applicationContext.externalCacheDir?.absolutePath}${File.separator}${System.currentTimeMillis()}.jpg"
			val outputFile = File(path)
			val bufferedOutputStream = BufferedOutputStream(FileOutputStream(outputFile))
			try
			{
				// Quality is 95 after downsampling and 100 otherwise; for example, a sample size
				// of 4 gives 95.
				val success = bitmap.compress(
						Bitmap.CompressFormat.JPEG,
						if (inSampleSize > 1) 95 else 100,
						bufferedOutputStream
				)
				bufferedOutputStream.flush()
				// A false result from compress returns null, but the created file stays in the
				// cache directory.
				if (success) outputFile
				else null
			}
			finally
			{
				bufferedOutputStream.close()
			}
		}
	}

	fun pathToUri(path: String): Uri?
	{
		// An empty path yields null without touching the content resolver.
		return if (TextUtils.isEmpty(path)) null
		else
		{
			// Paths that already start with a Uri scheme prefix are parsed as they are, with no
			// MediaStore lookup.
			if (path.startsWith("content") || path.startsWith("file")) Uri.parse(path)
			else
			{
				try
				{
					val application = NativeLoader.application
					val applicationContext = application.applicationContext
					val contentResolver = applicationContext.contentResolver
					val uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
					// The query looks for an image row whose DATA column equals the given path and
					// asks only for its _ID.
					val cursor = contentResolver.query(uri2, arrayOf(MediaStore.Images.ImageColumns._ID), MediaStore.Images.ImageColumns.DATA + "=? ", arrayOf(path), null as String?)
					cursor.use {
					// When no row matches, the file is passed to FileProvider.d with the package
					// name instead; the use block closes the cursor in both cases.
					if (cursor != null && cursor.moveToFirst())
					{
						val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
						// Example: a matching row with id 42 gives the images collection Uri with
						// "/42" appended.
						Uri.withAppendedPath(uri2, "" + id)
					}
					else FileProvider.d(
							NativeLoader.application.applicationContext,
							File(path),
							NativeLoader.application.applicationContext.packageName
					)
					}
				}
				catch (e: java.lang.Exception)
				{
					e.printStackTrace()
					// Any exception from the query or the fallback yields null.
					null
				}
			}
		}
	}

	internal fun readExifRotation(uri: Uri): Int
	{
		return try
		{
			var degree = 0
			NativeLoader.application.applicationContext.contentResolver.openFileDescriptor(uri, "r", null).use {
				// A null descriptor throws from !!, which is not an IOException, so it escapes
				// this method.
				var exif = ExifInterface(it!!.fileDescriptor)
				val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
				when (orientation)
				{
					ExifInterface.ORIENTATION_ROTATE_90     ->
					{
						degree = 90
					}
					ExifInterface.ORIENTATION_ROTATE_180    ->
					{
						degree = 180
					}
					ExifInterface.ORIENTATION_ROTATE_270    ->
					{
						degree = 270
					}
				}
			}
			// degree stays 0 for any orientation other than the three plain rotations.
			degree
		}
		catch (e: IOException)
		{
			e.printStackTrace()
			0
		}
	}

	private fun rotateBitmap(bitmap: Bitmap, rotationAngleDegree: Int): Bitmap
	{
		val w = bitmap.width
		val h = bitmap.height
		val newW = w
		val newH = h
		val mtx = Matrix()
		mtx.postRotate(rotationAngleDegree.toFloat())
		return Bitmap.createBitmap(bitmap, 0, 0, newW, newH, mtx, true)
	}
}

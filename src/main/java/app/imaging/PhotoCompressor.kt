/*
 * Decodes an image from a content Uri at a reduced size so that neither side exceeds 2000 pixels,
 * turns it upright using its EXIF orientation, and writes it as a JPEG into the external cache
 * directory. saveCompressed drives that path: it probes the bounds, picks a sample size, decodes
 * the image, calls getExifRotation and rotateBitmap, then compresses the result. The other helpers
 * are independent, and no state is shared between calls.
 */
package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import app.checks.StateCheck
import app.di.AppComponent
import app.entrypoint.ComponentBinder
import app.text.StringConcat
import app.util.ComponentLookup
import java.io.File
import java.io.IOException
import java.util.Collections

object PhotoCompressor
{
	fun saveCompressed(
			context: Context,
			filePath: Uri
	): File?
	{
		var bitmap: Bitmap? = null
		val options = BitmapFactory.Options()
		options.inJustDecodeBounds = true
		val decodeRect = null
		var index = 2
		// Every bounds probe and the final decode read the same descriptor inside this block,
		// which closes it afterwards; an exception in decoding or rotation is swallowed below and
		// leaves bitmap null, so the method returns null.
		context.contentResolver?.openFileDescriptor(filePath, "r").use {
			android.graphics.BitmapFactory.decodeFileDescriptor(it?.fileDescriptor, decodeRect, options)
			// Example: a 1800x1200 photo keeps sample size 1, skips the loop, and is later written
			// at quality 100.
			if (options.outHeight <= 2000 && options.outWidth <= 2000)
			{
				index = 1
			}
			else
			{
				// A large photo is first tried at the starting sample size of 2
				options.inSampleSize = index
				android.graphics.BitmapFactory.decodeFileDescriptor(it?.fileDescriptor, decodeRect, options)
			}
			// Grow the sample size until the decoded bounds fit the limit
			while (options.outHeight > 2000 || options.outWidth > 2000)
			{
				// Example: a 5000x3000 photo probes as 2500x1500 at size 2, which is still too
				// wide, so the size becomes 4 and the probe reports 1250x750, which ends the loop.
				index += 2
				options.inSampleSize = index
				android.graphics.BitmapFactory.decodeFileDescriptor(it?.fileDescriptor, decodeRect, options)
			}
			// The earlier passes only filled outWidth and outHeight; this switch makes the next
			// call decode pixels at the chosen sample size.
			options.inJustDecodeBounds = false
			options.inSampleSize = index
			try
			{
				val decodedBitmap = android.graphics.BitmapFactory.decodeFileDescriptor(it?.fileDescriptor, decodeRect, options)
				var degree = getExifRotation(context, filePath)
				bitmap = rotateBitmap(decodedBitmap, degree)
			}
			catch (e: Exception)
			{
			}
		}
		val scaled = bitmap
		return if (scaled == null) null
		else
		{
			val application = context
			val path =
					"${application.externalCacheDir?.absolutePath}${java.io.File.separator}${java.lang.System.currentTimeMillis()}.jpg"
			val outputFile = java.io.File(path)
			val bufferedOutputStream = java.io.BufferedOutputStream(java.io.FileOutputStream(outputFile))
			try
			{
				// Any downsampling, meaning a sample size above 1, lowers the JPEG quality from
				// 100 to 95.
				val success = scaled.compress(
						Bitmap.CompressFormat.JPEG,
						if (index > 1) 95 else 100,
						bufferedOutputStream
				)
				bufferedOutputStream.flush()
				// The output file already exists once the stream is opened, so a failed compress
				// still leaves it on disk; only the null return reports the failure.
				if (success) outputFile
				else null
			}
			finally
			{
				// The finally block closes the stream even when compress or flush throws, and that
				// exception then reaches the caller.
				bufferedOutputStream.close()
			}
		}
	}

	// ASN.1 tag class prefix followed by the tag number
	fun formatFlagsLabel(flags: Int, value: Int): String
	{
		// flags must already be reduced to the class bits: an unmasked value such as 160 matches
		// no case and falls to the universal prefix.
		val prefix = when (flags)
		{
			64 -> "[APPLICATION "
			128 -> "[CONTEXT "
			192 -> "[PRIVATE "
			else -> "[UNIVERSAL "
		}
		return StringConcat.concat(value, prefix, "]")
	}

	fun isFragmentContextFixDisabled(context: Context): Boolean
	{
		// The cast result is not kept; this line matters only because the lookup runs and the cast
		// is checked.
		ComponentLookup.lookup(context, ComponentBinder::class.java) as AppComponent
		val flags: Set<Boolean> = Collections.emptySet()
		StateCheck.checkState(flags.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
		// With the empty set built above, the size condition holds and this returns true.
		return if (flags.isEmpty()) true
		else flags.iterator().next()
	}

	fun isNonSafeMethod(method: String): Boolean
	{
		// The comparison is case-sensitive, so "get" counts as non-safe while "GET" does not.
		return method != "GET" && method != "HEAD"
	}

	fun getExifRotation(context: Context?, uri: Uri): Int
	{
		val orientation: Int
		try
		{
			// A null context throws from !!, which the IOException handler does not catch.
			val exif = context!!.contentResolver.openFileDescriptor(uri, "r", null).use { descriptor ->
				ExifInterface(descriptor?.fileDescriptor)
			}
			orientation = exif.getAttributeInt(
					"Orientation",
					ExifInterface.ORIENTATION_NORMAL
			)
		}
		catch (e: IOException)
		{
			e.printStackTrace()
			return 0
		}
		// Orientations other than the three plain rotations, including the mirrored ones and a
		// missing tag, map to 0.
		return when (orientation)
		{
			ExifInterface.ORIENTATION_ROTATE_90              -> 90

			ExifInterface.ORIENTATION_ROTATE_180             -> 180

			ExifInterface.ORIENTATION_ROTATE_270             -> 270

			else                                             -> 0
		}
	}

	private fun rotateBitmap(
			bitmap: Bitmap,
			rotationAngleDegree: Int
	): Bitmap
	{
		val w: Int = bitmap.getWidth()
		val h: Int = bitmap.getHeight()
		val newW = w
		val newH = h
		val mtx = Matrix()
		mtx.postRotate(rotationAngleDegree.toFloat())
		// The full source area is passed and the result takes the rotated bounds, so a 4000x3000
		// bitmap turned by 90 degrees comes out 3000x4000.
		return Bitmap.createBitmap(bitmap, 0, 0, newW, newH, mtx, true)
	}
}

/*
 * Prepares a camera capture into a file the app owns. dispatchTakePictureIntent first checks that
 * some activity handles ACTION_IMAGE_CAPTURE. It then creates an empty JPEG in the app's external
 * Pictures directory and exposes it through a FileProvider content URI set as EXTRA_OUTPUT.
 * Finally it hands the intent to the caller to launch. The file's absolute path is kept in
 * currentPhotoPath, shared state the caller reads after the capture returns.
 */
package com.velmebex.core.image

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object PictureHelper {

    /**
     * Each createImageFile call overwrites this, so only the latest file's path is kept.
     */
    var currentPhotoPath: String? = null

    @Throws(IOException::class)
    fun createImageFile(context: Context): File? {
        // createTempFile adds a unique suffix after this stamp, so two calls in the same second
        // still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // Null when external storage is unavailable.
        val storageDir: File = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return null
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * Does nothing silently when no camera app resolves, storage is missing or file creation
     * throws. The callback runs only when every step succeeds.
     */
    fun dispatchTakePictureIntent(context: Context, authority: String, takePictureCall: (takePictureIntent: Intent) -> Unit) {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(context.packageManager)?.also {
                val photoFile: File? = try {
                    createImageFile(context)
                } catch (ex: IOException) {
                    null
                }
                photoFile?.also {
                    // authority must match a manifest FileProvider that covers this directory, or
                    // getUriForFile throws IllegalArgumentException.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        context,
                        authority,
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    takePictureCall(takePictureIntent)
                }
            }
        }
    }
}

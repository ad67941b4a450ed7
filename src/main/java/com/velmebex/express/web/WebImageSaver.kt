/*
 * Downloads an image URL with OkHttp and stores it as a new row of MediaStore's external images
 * collection. downloadAsync enqueues the request, and the response callback runs saveToGallery. A
 * network failure, an unsuccessful response or a thrown exception each end in notifyResult.
 * notifyResult posts ScreenBrightnessTask with the outcome to the main looper.
 */
package com.velmebex.express.web

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Saves an image that a page asks to keep (fle_saveImages): downloads it and puts it in the gallery's
 * Pictures, then tells the user whether it was saved (ScreenBrightnessTask's save-result toast).
 */
object WebImageSaver {
    @JvmStatic
    fun downloadAsync(context: Context, path: String) {
        val request = Request.Builder().url(path).get().build()
        // Each call builds its own OkHttpClient. enqueue runs the callbacks on OkHttp's worker
        // threads, which is why notifyResult hops to the main looper.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                notifyResult(context, false)
            }

            override fun onResponse(call: Call, response: Response) {
                val saved = try {
                    // response.use closes the response and its body stream whether saving returns
                    // or throws. Any exception becomes a false result.
                    response.use { saveToGallery(context, path, it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                notifyResult(context, saved)
            }
        })
    }

    private fun saveToGallery(context: Context, path: String, response: Response): Boolean {
        val body = response.body
        if (!response.isSuccessful || body == null) {
            return false
        }
        val name = Uri.parse(path).lastPathSegment?.takeIf { it.isNotBlank() }
            ?: "IMG_${System.currentTimeMillis()}.jpg"
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
        values.put(MediaStore.Images.Media.MIME_TYPE, body.contentType()?.toString() ?: "image/jpeg")
        // RELATIVE_PATH exists only from API 29, so older releases skip it.
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        // A null row or stream returns false, which the caller reports as not saved.
        val target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        val output = resolver.openOutputStream(target) ?: return false
        try {
            output.use { body.byteStream().copyTo(it) }
        } catch (e: IOException) {
            // A failed copy deletes the half-written row, then rethrows so onResponse reports
            // false.
            resolver.delete(target, null, null)
            throw e
        }
        return true
    }

    private fun notifyResult(context: Context, saved: Boolean) {
        Handler(Looper.getMainLooper()).post(ScreenBrightnessTask(context, saved, 1))
    }
}

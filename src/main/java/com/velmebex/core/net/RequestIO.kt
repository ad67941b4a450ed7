/*
 * Stores outgoing OkHttp requests as one-line JSON files in the app's offline_requests external
 * files directory and reads them back as OfflineRequest objects. serializeRequest snapshots the
 * body, writes the JSON under a fresh timestamp name and returns that name. deSerializeRequests
 * lists the matching files, sorts them by name and parses each one.
 */
package com.velmebex.core.net

import android.text.TextUtils
import com.velmebex.core.app.AppConfigHolder
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.lang.reflect.Method

class RequestIO {
    companion object {
        private var sInstance: RequestIO? = null

        private fun isRequestFile(file: File): Boolean {
            return file.name.endsWith(".request")
        }

        /**
         * Only reached with a non-empty prefix, so the non-null assertion holds on that path.
         */
        private fun isRequestFileWithPrefix(uniquePrefix: String?, file: File): Boolean {
            return file.name.endsWith(".request") && file.name.startsWith(uniquePrefix!!)
        }

        fun instance(): RequestIO {
            if (sInstance == null) {
                sInstance = RequestIO()
            }
            return sInstance!!
        }
    }

    fun deSerializeRequests(uniquePrefix: String?): List<OfflineRequest>? {
        val dir = if (TextUtils.isEmpty(uniquePrefix)) AppConfigHolder.applicationContext().getExternalFilesDir(
            "offline_requests"
        )
        else AppConfigHolder.applicationContext().getExternalFilesDir("offline_requests")

        val requestFiles: Array<File>?
        requestFiles = if (TextUtils.isEmpty(uniquePrefix))
            dir?.listFiles { file -> isRequestFile(file) }
        else
            dir?.listFiles { file -> isRequestFileWithPrefix(uniquePrefix, file) }

        // Returns null, not an empty list, when the directory is unavailable or no file matches.
        if (requestFiles == null || requestFiles.isEmpty()) return null
        // Files compare by path, so equal-length stamp names sort oldest first, for example
        // 1001.request before 1002.request.
        requestFiles.sort()
        val list = ArrayList<OfflineRequest>()
        for (requestFile in requestFiles) {
            // Only the first line is read, which is enough because Gson's default output written
            // by serializeRequest has no line breaks.
            BufferedReader(FileReader(requestFile)).use { reader ->
                var json = reader.readLine()

                // Bodies come back as the raw JSON text of their element, with no media type.
                var request = GsonBuilder()
                    .registerTypeAdapter(object : TypeToken<RequestBody>() {}.type,
                        JsonDeserializer { jsonElement, _, _ -> jsonElement.toString().toRequestBody(null) })
                    // Class values are restored as String::class.java
                    .registerTypeAdapter(object : TypeToken<Class<*>>() {}.type,
                        JsonDeserializer { _, _, _ -> String::class.java })

                    .create().fromJson(json, OfflineRequest::class.java)
                // Links each request to the file it was read from.
                request.file = requestFile
                list.add(request)
            }
        }
        return list
    }


    fun serializeRequest(request: Request): String {
        val requestBody = request.body
        // A body is captured only when its length is positive; an unknown length (-1) or zero
        // leaves the snapshot null. Otherwise the body is copied into a buffer and decoded as
        // UTF-8, with an empty string for a missing content type.
        val bodySnapshot = requestBody?.takeIf{ it.contentLength() > 0 }?.let {
            val buffer = Buffer()
            it.writeTo(buffer)
            BodySnapshot(it.contentType()?.toString() ?: "", buffer.readByteString().utf8())
        }
        // Methods are stored by name only
        val json = GsonBuilder().registerTypeAdapter(object : TypeToken<Method>() {}.type,
            JsonSerializer<Method> { method, _, _ -> JsonPrimitive(method?.name ?: "") }).create()
            .toJson(OfflineRequest(request, bodySnapshot, null))
        // The current time in milliseconds (13 digits), advanced past any name already taken,
        // names the file and orders it against the others.
        var stamp = System.currentTimeMillis()
        val dirPath = AppConfigHolder.applicationContext().getExternalFilesDir("offline_requests").toString()
        // createNewFile returns false when the name already exists, so a taken 1000.request moves
        // on to 1001, and the loop ends once it has created a file.
        while (!File(dirPath + File.separator + "$stamp.request").createNewFile()) stamp++
        val fileName = stamp.toString()

        val path = AppConfigHolder.applicationContext().getExternalFilesDir("offline_requests").toString() + File.separator + "$fileName.request"
        if (!File(path).exists()) File(path).createNewFile()
        val fileWriter = FileWriter(path)
        BufferedWriter(fileWriter).use { it.write(json) }
        // Returns the stamp without the .request extension.
        return fileName
    }
}

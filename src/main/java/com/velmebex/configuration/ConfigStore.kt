/*
 * Keeps a JSON configuration in memory and resolves localized labels from it. saveConfigFromUrl
 * downloads the document and writes it to a file in the app's files directory. loadConfigFile
 * reads that file into configJson. getCancelReasons and getConfigItems load the file on first use,
 * turn a JSON array of numeric codes into objects and label each code through getI18nText. Within
 * this file COUNTRY is assigned only by loadConfigFile, and getI18nText reads it.
 */
package com.velmebex.configuration

import android.text.TextUtils
import app.common.StreamUtils
import app.locale.LocaleHelper
import com.velmebex.configuration.api.data.CancelReason
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.core.app.ExpressApplication
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.TimeUnit

object ConfigStore {
    var instance: ConfigStore? = null
    /**
     * Set from the app locale at init and reassigned on every getI18nText call.
     */
    var language: String
        private set
    var configJson: JSONObject? = null
    var cachedList: List<*>? = null
    /**
     * Reading this before loadConfigFile has run throws UninitializedPropertyAccessException.
     */
    lateinit var COUNTRY: String

    init {
        language = LocaleHelper.getAppLocale().language
    }

    fun saveConfigFromUrl(url: String): Boolean {
        val request: Request = Request.Builder()
            .url(url.replace("http://", "https://"))
            .header("Content-Type", "application/json")
            .build()
        var `is`: InputStream? = null
        var br: BufferedReader? = null
        var bw: BufferedWriter? = null
        var config = ""
        try {
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()

            // Synchronous call, so it blocks the calling thread until the response arrives.
            val response = client.newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                return false
            }
            `is` = response.body!!.byteStream()
            br = BufferedReader(InputStreamReader(`is`))
            var line: String?
            while (br.readLine().also { line = it } != null) {
                // readLine strips line terminators, so the saved text has no newlines; for example
                // "{\n\"a\":1\n}" is stored as "{\"a\":1}".
                config += line
            }
            // FileWriter without append replaces any earlier config file.
            bw = BufferedWriter(FileWriter(File(ExpressApplication.instance!!.filesDir, "resource_config_file")))
            bw.write(config)
            bw.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any network, read or write failure ends in false.
            return false
        } finally {
            br?.close()
            bw?.close()
            `is`?.close()
        }
        return true
    }

    fun getCancelReasons(key: String?): ArrayList<CancelReason>? {
        if (configJson == null) {
            loadConfigFile()
        }
        // Returns null when no config could be loaded or the key is missing or not an array.
        val o = (if (configJson != null) configJson!!.optJSONArray(key) else null) ?: return null
        val list = ArrayList<CancelReason>()
        for (i in 0 until o.length()) {
            // Each element is cast to Int and its label looked up under "key.code"; for key "r"
            // and element 3 the text key is "r.3". A missing label becomes "".
            val reason = CancelReason((o[i] as Int).toInt(), getI18nText("$key.${o[i]}") ?: "")
            list.add(reason)
        }
        return list
    }

    fun getConfigItems(key: String?): ArrayList<ConfigItem>? {
        if (configJson == null) {
            loadConfigFile()
        }
        val o = (if (configJson != null) configJson!!.optJSONArray(key) else null) ?: return null
        val list = ArrayList<ConfigItem>()
        for (i in 0 until o.length()) {
            list.add(
                ConfigItem(o.optInt(i).toLong(), getI18nText("$key.${o.optInt(i)}") ?: "")
            )
        }
        return list
    }

    fun getI18nText(key: String?): String? {
        if (configJson == null) {
            return null
        }
        var txt: String? = null
        val i18nJson = configJson!!.optJSONObject("i18n") ?: return null
        language = LocaleHelper.getAppLocale().language
        // A locale outside th, zh, en and lo uses the lowercased COUNTRY instead; with COUNTRY
        // "TH" that is "th".
        if (language != "th" && language != "zh" && language != "en" && language != "lo") {
            language = COUNTRY.lowercase(Locale.getDefault())
        }
        val languageJson = i18nJson.optJSONObject(language)
        if (languageJson != null) {
            // optString returns "" for a missing key, so the isEmpty check below covers both
            // missing and empty texts.
            txt = languageJson.optString(key)
        }
        if (TextUtils.isEmpty(txt)) {
            // Fall back to the first language entry whose key contains the current language
            val languages = i18nJson.keys()
            while (languages.hasNext()) {
                val next = languages.next()
                // Substring match, so "zh" also matches a key such as "zh-Hant". The first match
                // in iteration order is returned even if its text is empty or null.
                if (next.contains(language)) {
                    val item = i18nJson.optJSONObject(next)
                    txt = item?.optString(key)
                    return txt
                }
            }
        }
        return txt
    }

    fun loadConfigFile() {
        val file = File(ExpressApplication.instance!!.filesDir, "resource_config_file")
        var json: JSONObject? = null
        if (file.exists()) {
            var input: BufferedInputStream? = null
            try {
                input = BufferedInputStream(FileInputStream(file))
                // Reads the whole file in the default charset.
                json = JSONObject(String(StreamUtils.readAllBytes(input), Charset.defaultCharset()))
                json.remove("countries")
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                input?.close()
            }
        }
        // Left null when the file is missing or unparsable, so the next getter call tries to load
        // it again.
        configJson = json
        COUNTRY = "TH"
    }

}

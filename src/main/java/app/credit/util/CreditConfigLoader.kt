/*
 * Fetches, caches and reads the credit resource configuration as JSON, and turns lists of numeric
 * ids in it into localized config items. downloadConfig saves the response body to a file in the
 * app's files directory, and readCachedConfig later reads that same file back. readAssetConfig
 * reads a bundled JSON asset instead. buildConfigItems looks up each id's text in the JSON's
 * "i18n" object by language, and it overwrites the shared language field as it goes.
 */
package app.credit.util

import android.content.ContextWrapper
import android.text.TextUtils
import com.velmebex.core.app.ExpressApplication
import com.velmebex.creditpay.utils.ConfigurationUtil
import app.common.StreamUtils
import app.locale.LocaleHelper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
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

object CreditConfigLoader {

    /**
     * Reassigned by each buildConfigItems call that finds an i18n object, so it holds the language
     * last used for lookup.
     */
    @JvmField
    var language: String = LocaleHelper.getAppLocale().language

    @JvmStatic
    fun downloadConfig(downloadUrl: String): Boolean {
        // An empty URL returns false before any request is built.
        if (TextUtils.isEmpty(downloadUrl)) return false
        val requestBuilder = Request.Builder()
        requestBuilder.url(downloadUrl)
        requestBuilder.addHeader("Content-Type", "application/json")
        val request: Request = requestBuilder.build()
        var bufferedReader: BufferedReader? = null
        var bufferedWriter: BufferedWriter? = null
        var inputStream: InputStream? = null
        try {
            // A new client is built on every call, and execute blocks the calling thread until the
            // response arrives.
            val response = OkHttpClient.Builder().build().newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                return false
            }
            val body: ResponseBody = response.body!!
            inputStream = body.byteStream()
            bufferedReader = BufferedReader(InputStreamReader(inputStream))
            // This is the same file name that readCachedConfig opens, and FileWriter replaces any
            // earlier copy.
            val file = File(ExpressApplication.appContext!!.filesDir, "credit_resource_config_file")
            bufferedWriter = BufferedWriter(FileWriter(file))
            // readLine strips line endings, so the saved content has all lines joined with no
            // separator.
            var content = ""
            var line = bufferedReader.readLine()
            while (line != null) {
                content += line
                line = bufferedReader.readLine()
            }
            bufferedWriter.write(content)
            bufferedWriter.flush()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            bufferedReader?.close()
            bufferedWriter?.close()
            inputStream?.close()
        }
    }

    @JvmStatic
    fun buildConfigItems(key: String, json: JSONObject): ArrayList<ConfigurationUtil.ConfigItem>? {
        // Returns null when the key is missing or not an array; otherwise it returns one item per
        // array entry, in order.
        val array = json.optJSONArray(key) ?: return null
        val list = ArrayList<ConfigurationUtil.ConfigItem>()
        for (index in 0 until array.length()) {
            // Non-numeric entries give 0 through optInt. For example, key "loan" with entry 7
            // gives id 7 and item key "loan.7".
            val id = array.optInt(index).toLong()
            val itemKey = key + "." + array.optInt(index)
            val i18n = json.optJSONObject("i18n")
            var text: String? = null
            if (i18n != null) {
                language = LocaleHelper.getAppLocale().language
                // Any other language falls back to the country's dictionary, as in ConfigurationUtil.
                if (language != "th" && language != "zh" && language != "en") {
                    language = ConfigurationUtil.COUNTRY.lowercase()
                }
                text = i18n.optJSONObject(language)?.optString(itemKey)
                // The fallback runs when the language object is missing or when the item key is
                // absent, since optString then gives an empty string.
                if (TextUtils.isEmpty(text)) {
                    // Fall back to the first locale key that matches the language
                    val keys = i18n.keys()
                    while (keys.hasNext()) {
                        val localeKey = keys.next()
                        // The match is a case-sensitive substring test. Only the first matching
                        // key in iteration order is tried, even if that key lacks the item.
                        if (localeKey.contains(language, false)) {
                            text = i18n.optJSONObject(localeKey)?.optString(itemKey)
                            break
                        }
                    }
                }
            }
            // Items whose text was never found get an empty string.
            list.add(ConfigurationUtil.ConfigItem(id, text ?: ""))
        }
        return list
    }

    @JvmStatic
    fun readAssetConfig(context: ContextWrapper): JSONObject? {
        var fileInputStream: InputStream? = null
        try {
            // Any failure here yields an empty JSONObject rather than null.
            fileInputStream = context.resources.assets.open("asset_flm_v1.json")
            val bArr = ByteArray(fileInputStream.available())
            fileInputStream.read(bArr)
            return JSONObject(String(bArr))
        } catch (e: Exception) {
            e.printStackTrace()
            return JSONObject()
        } finally {
            if (fileInputStream != null) {
                fileInputStream.close()
            }
        }
    }

    @JvmStatic
    fun readCachedConfig(): JSONObject? {
        // Returns null when nothing has been downloaded yet or when the file does not parse as
        // JSON.
        val file = File(ExpressApplication.appContext!!.filesDir, "credit_resource_config_file")
        if (!file.exists()) return null
        var bufferedInputStream: BufferedInputStream? = null
        try {
            bufferedInputStream = BufferedInputStream(FileInputStream(file))
            return JSONObject(String(StreamUtils.readAllBytes(bufferedInputStream), Charset.defaultCharset()))
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            if (bufferedInputStream != null) {
                bufferedInputStream.close()
            }
        }
    }
}

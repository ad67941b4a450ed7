/*
 * Caches a JSON configuration in a file in the app's files directory and reads localized item
 * lists out of it. downloadConfigFile fetches the JSON over HTTP and overwrites that file.
 * readConfigData parses the same file back into a JSONObject. getConfigItemListFromJson then pairs
 * each numeric id in an array with text found through getI18nValue, which relies on the shared
 * language field. getFromAssets and getCookieUrl are separate readers for bundled asset JSON and
 * for string arrays.
 */
package com.velmebex.creditpay.utils

import android.content.Context
import android.text.TextUtils
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.BuildConfig
import app.locale.LocaleHelper
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Serializable
import java.nio.charset.Charset

object ConfigurationUtil {

    /**
     * Cached between calls, but it is reassigned at the start of every lookup that finds an "i18n"
     * object, so the initial value is never what a lookup uses.
     */
    private var language = LocaleHelper.getAppLocale().language

    //信用服务资源配置文件名称
    private const val configFileName = "credit_resource_config_file"

    /**
     * Its lowercase form replaces any app language other than th, zh or en.
     */
    val COUNTRY: String = BuildConfig.country
    //信用服务资源版本号key
    const val creditResVersionKey = "credit_res_version"
    const val contractVersionKey = "fcp_contract_ver"

    /**
     * Returns null when json is null or has no "i18n" object. For example, with locale "fr" and
     * COUNTRY "TH", it reads i18n.th[key]. If that is missing or empty, it returns the value from
     * the first i18n key that contains "th", such as "th-TH".
     */
    private fun getI18nValue(key: String, json: JSONObject?): String? {
        if (json != null) {
            json.optJSONObject("i18n")?.run {
                language = LocaleHelper.getAppLocale().language
                if (language != "th" && language != "zh" && language != "en") {
                    language = COUNTRY.lowercase()
                }
                val i18nValue = optJSONObject(language)?.optString(key)

                if (TextUtils.isEmpty(i18nValue)) {
                    val keys = keys()
                    while (keys.hasNext()) {
                        val tempkey = keys.next()
                        // Iteration order decides the match, and that value is returned even when
                        // it is empty or absent.
                        if (tempkey!!.contains(language)) {
                            return optJSONObject(tempkey)?.optString(key)
                        }
                    }
                }
                return i18nValue
            }

        } else {
            return null
        }
        return null
    }


    /**
     * Serializable, so lists of these can go through Java serialization.
     */
    data class ConfigItem(val id: Long, val text: String) : Serializable

    /**
     * 获取全局配置文件
     */
    fun readConfigData(): JSONObject? {
        val dataFile = File(ExpressApplication.instance().filesDir, configFileName)
        if (!dataFile.exists()) {
            return null
        }

        var bis: BufferedInputStream? = null

        try {
            bis = BufferedInputStream(FileInputStream(dataFile))
            return JSONObject(String(bis.readBytes(), Charset.defaultCharset()))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            bis?.close()
        }

        return null
    }

    /**
     * For itemKey "reason" and array [3, 7], this looks up "reason.3" and "reason.7". Missing text
     * becomes "", and a non-integer entry becomes id 0 through optInt. It returns null when
     * itemKey is not an array.
     */
    fun getConfigItemListFromJson(itemKey: String, configData: JSONObject): List<ConfigItem>? {
        val configItemArray = configData.optJSONArray(itemKey) ?: return null

        val configItemList = arrayListOf<ConfigItem>()

        for (i in 0 until configItemArray.length()) {
            val configString = getI18nValue("$itemKey" + "." + "${configItemArray.optInt(i)}", configData) ?: ""
            configItemList.add(ConfigItem(configItemArray.optInt(i).toLong(), configString))
        }

        return configItemList
    }

    /**
     * Reads available() bytes in one read and decodes them as UTF-8. On any failure it returns an
     * empty JSONObject, never null.
     */
    fun getFromAssets(context: Context, fileName: String): JSONObject {
        var inputStream: InputStream? = null
        return try {
            inputStream = context.resources.assets.open(fileName)
            var lenght: Int = inputStream.available()
            var buffer = ByteArray(lenght)
            inputStream.read(buffer)
            var s = String(buffer, Charsets.UTF_8)
            JSONObject(s)
        } catch (e: Exception) {
            e.printStackTrace()
            JSONObject()
        } finally {
            inputStream?.close()
        }
    }

    /**
     * 获取cookie更新的url数据集合
     */
    @Throws(JSONException::class)
    fun getCookieUrl(key: String, jsonObject: JSONObject?): List<String>? {
        if (jsonObject == null) {
            return null
        } else {
            val jsonArray: JSONArray = jsonObject!!.optJSONArray(key) ?: return null
            var list = arrayListOf<String>()
            for (i in 0 until jsonArray.length()) {
                // A non-string element makes this cast throw ClassCastException, which reaches the
                // caller.
                var url: String = jsonArray.get(i) as String
                list.add(url)
            }
            return list
        }

    }


    /**
     * 下载全局配置文件
     */
    fun downloadConfigFile(downloadUrl: String): Boolean {
        var responseValue = ""
        var bis: BufferedReader? = null
        var bos: BufferedWriter? = null
        var inputStream: InputStream? = null
        if (TextUtils.isEmpty(downloadUrl)) {
            return false
        }
        val request = Request.Builder().url(downloadUrl)
                .addHeader("Content-Type", "application/json").build()
        return try {
            // Builds a new client per call. execute() blocks, so this cannot run on the Android
            // main thread.
            val response = OkHttpClient.Builder().build().newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                return false
            }
            inputStream = response.body!!.byteStream()
            bis = BufferedReader(InputStreamReader(inputStream))
            // 写入到文件里
            val targetFilePath = File(ExpressApplication.instance().filesDir, configFileName)
            var temp: String? = ""
            // readLine strips line terminators, so the saved text is the lines joined with nothing
            // between them.
            while (bis.readLine()?.also { temp = it } != null) {
                responseValue += temp
            }
            bos = BufferedWriter(FileWriter(targetFilePath))
            bos.write(responseValue)
            bos.flush()

            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // 关闭
            bis?.close()
            bos?.close()
            inputStream?.close()
        }
    }
}

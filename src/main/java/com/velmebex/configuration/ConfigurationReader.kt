/*
 * Loads a JSON configuration file from app storage into shared companion state and turns its
 * arrays into typed lists whose labels are localized from the file's "i18n" section.
 * readConfigData parses the file, moves the "countries" array into configCountries and keeps the
 * rest in configData. updateConfig also sets the country code that localization and country lookup
 * depend on. Each list getter calls updateConfig when configData is null, so the first getter call
 * loads the file. downloadConfigFile replaces the file from a URL, and the loaded data changes
 * only when updateConfig runs again.
 */
package com.velmebex.configuration

import android.text.TextUtils
import com.velmebex.configuration.api.data.CancelReason
import com.velmebex.configuration.api.data.ConfigItem
import com.velmebex.configuration.api.data.MaterialData
import com.velmebex.configuration.api.data.ProvinceItemData
import com.velmebex.core.app.ExpressApplication
import app.locale.LocaleHelper
import com.velmebex.identity.data.CardTypeItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import com.velmebex.express.R

/**
 * 读取配置文件
 * 读取 jsonarray 型数据
 */
class ConfigurationReader private constructor() {

    /**
     * State shared by every caller; instance() creates the single reader on first use.
     */
    companion object {
        private const val CONFIG_FILE = "resource_config_file"
        /**
         * Parsed config without "countries"; it is null until updateConfig runs, and stays null
         * when the file is missing or does not parse.
         */
        private var configData: JSONObject? = null
        private var configCountries: JSONArray? = null
        /**
         * Cache of the parsed province list; once set, getConfigCountryData returns it without
         * reparsing, even after updateConfig reloads the file.
         */
        private var contryListData: List<ProvinceItemData>? = null
        private var configReader: ConfigurationReader? = null
        /**
         * Set by updateConfig from the R.string.country resource; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var COUNTRY: String
        /**
         * Overwritten by every getI18nProperty call, so it holds the last dictionary name that was
         * looked up.
         */
        var LANGUAGE: String = LocaleHelper.getAppLocale().language
        const val RES_VERSION_KEY = "resversion"
        const val LATEST_CONFIG_RES_URL = "latest_config_res_url"
        const val RES_DB_REFRESHED = "db_refreshed"
        const val RES_VERSION_KEY_ADDRESS = "resversion_address_only"

        fun instance(): ConfigurationReader {
            if (configReader == null) configReader = ConfigurationReader()
            return configReader!!
        }
    }

    /**
     * Must run before getI18nProperty or getConfigCountryData, because both read COUNTRY.
     */
    fun updateConfig() {
        configData = readConfigData()
        COUNTRY = ExpressApplication.instance().resources.getString(R.string.country)
    }

    /**
     * Looks up a key in the i18n dictionary named by the app language, for example i18n.th["k.3"]
     * for key "k.3" in Thai. Returns null when configData or its "i18n" section is missing.
     */
    private fun getI18nProperty(key: String): String? {
        var result: String? = null
        configData?.optJSONObject("i18n")?.apply {
            LANGUAGE = LocaleHelper.getAppLocale().language
            // Only these four language codes name dictionaries directly; a French locale with
            // country resource "TH" looks in dictionary "th".
            if (LANGUAGE != "th" && LANGUAGE != "zh" && LANGUAGE != "en" && LANGUAGE != "lo") {
                // 其他语言按国家代码查找字典
                LANGUAGE = COUNTRY.lowercase(Locale.getDefault())
            }
            result = optJSONObject(LANGUAGE)?.optString(key)
            // optString returns "" for a missing key, so an absent entry also triggers the scan of
            // dictionary names.
            if (TextUtils.isEmpty(result)) {
                keys()?.apply {
                    while (hasNext()) {
                        val next = next()
                        if (next.contains(LANGUAGE)) {
                            // The first dictionary whose name contains the language wins, for
                            // example "en_US" for "en", even when its value is empty; a non-object
                            // entry returns null.
                            result = optJSONObject(next)?.optString(key) ?: return null
                            return result
                        }
                    }
                }
            }
        }
        return result
    }

    private fun readConfigData(): JSONObject? {
        var bis: BufferedInputStream? = null
        val file = File(ExpressApplication.instance().filesDir, CONFIG_FILE)
        // A missing file yields null, which leaves configData null, so every getter tries to load
        // it again on its next call.
        return if (!file.exists()) null else
            try {
                bis = BufferedInputStream(FileInputStream(file))
                val target = bis.readBytes()
                // Decoded with the platform default charset.
                val configJsonString: String = String(target, Charset.defaultCharset())
                return JSONObject(configJsonString).apply {
                    // Countries are kept apart so that configData holds only the list and i18n
                    // sections.
                    configCountries = optJSONArray("countries")
                    remove("countries")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                bis?.close()
            }
    }

    /**
     * Each array element is a numeric id, and its label key is itemKey.id, for example element 2
     * under "k" gives "k.2". A missing label becomes "", and a missing array returns null.
     */
    fun getConfigItemListFromJson(itemKey: String): List<ConfigItem>? {
        if (configData ==null) updateConfig()
        return configData?.optJSONArray(itemKey)?.let {
            mutableListOf<ConfigItem>().apply {
                for (index in 0 until it.length()) {
                    // optInt returns 0 for a non-numeric element.
                    val key = "$itemKey.${it.optInt(index)}"
                    add(ConfigItem(it.optInt(index).toLong(), getI18nProperty(key) ?: ""))
                }
            }
        }
    }


    /**
     * 返回商品类型列表
     */
    fun getMaterialList(itemKey: String): List<MaterialData>? {
        // Elements are objects; id, volume and price come from each object, and the label comes
        // from itemKey.id.
        if (configData ==null) updateConfig()
        return configData?.optJSONArray(itemKey)?.let {
            mutableListOf<MaterialData>().apply {
                for (index in 0 until it.length()) {
                    val key = "$itemKey.${it.optJSONObject(index).optInt("id")}"
                    add(MaterialData(it.optJSONObject(index).optInt("id"),
                            getI18nProperty(key) ?: "",
                            it.optJSONObject(index).optString("volume"),
                            it.optJSONObject(index).optInt("price")))
                }
            }
        }
    }

    /**
     * 获取业务取消原因列表
     */
    fun getCancelReasonList(itemKey: String): List<CancelReason>? {
        if (configData ==null) updateConfig()
        return configData?.optJSONArray(itemKey)?.let {
            mutableListOf<CancelReason>().apply {
                for (index in 0 until it.length()) {
                    // The cast requires each element to be an Int; any other type throws
                    // ClassCastException.
                    val id = it[index] as Int
                    val key = "$itemKey.${it[index]}"
                    add(CancelReason(id, getI18nProperty(key) ?: ""))
                }
            }
        }
    }

    /**
     * 获取证件类型
     */
    fun getCardTypeList(itemKey: String): List<CardTypeItem>? {
        if (configData ==null) updateConfig()
        return configData?.optJSONArray(itemKey)?.let {
            mutableListOf<CardTypeItem>().apply {
                for (index in 0 until it.length()) {
                    // Elements are objects whose "id" field gives both the item id and the label
                    // key.
                    val id = it.optJSONObject(index).optInt("id")
                    val key = "$itemKey.${id}"
                    add(CardTypeItem(id, getI18nProperty(key) ?: ""))
                }
            }
        }
    }

    /**
     * Finds the "countries" entry whose "code" equals COUNTRY exactly, with case counting. Gson
     * then parses that entry's "provinces" value, which optString returns as JSON text when it is
     * an array. Returns null without caching when nothing has been loaded or no entry matches.
     */
    fun getConfigCountryData(): List<ProvinceItemData>? {
        contryListData?.apply { return this }

        configCountries?.let {
            val target = mutableListOf<JSONObject>().apply {
                // Each element must be a JSONObject, or the cast throws.
                for (index in 0 until it.length()) add(it[index] as JSONObject)
            }.firstOrNull { jsonObj ->
                return@firstOrNull jsonObj.optString("code").contentEquals(COUNTRY)
            }?.optString("provinces") ?: return null

            val turnsType = object : TypeToken<List<ProvinceItemData>>() {}.type
            contryListData = Gson().fromJson(
                target,
                turnsType
            )
        }
        return contryListData
    }

    /**
     * 下载文件到指定路径
     * @params string 文件下载地址。
     * @return Boolean 文件下载结果。
     */
    fun downloadConfigFile(downloadUrl: String): Boolean {
        val request = Request.Builder().url(downloadUrl)
            .addHeader("Content-Type", "application/json").build()

        var response: Response? = null
        var reader: BufferedReader? = null
        var bw: BufferedWriter? = null
        var `is`: InputStream? = null
        try {
            // A new client is built on every call; execute() blocks the calling thread until the
            // response arrives.
            val client = OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES).build()
            response = client.newCall(request).execute()
            if (response.isSuccessful) {
                `is` = response.body!!.byteStream()
                reader = BufferedReader(InputStreamReader(`is`))
                // The body is read in full before the file is opened, so an exception while
                // reading it leaves the previous file in place.
                var s: String? = ""
                var sum = ""
                // readLine drops line breaks, so the saved text differs from the body only in
                // whitespace between lines.
                while (reader.readLine().also { s = it } != null) {
                    sum += s
                }
                // FileWriter truncates and rewrites the same file that readConfigData reads.
                bw =
                    BufferedWriter(
                        FileWriter(
                            File(
                                ExpressApplication.instance().filesDir,
                                "resource_config_file"
                            )
                        )
                    )
                bw.write(sum)
                bw.flush()
                return true
            } else {
                // A non-2xx response leaves the existing file untouched.
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // 关闭输入/出流
            reader?.close()
            bw?.close()
            `is`?.close()
            response?.close()
        }
        // Reached only when an exception was caught.
        return false
    }
}

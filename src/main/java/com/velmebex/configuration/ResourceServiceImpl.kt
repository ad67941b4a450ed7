/*
 * Fetches a newer configuration resource and the address table from the server in the background.
 * syncResource reads the stored resource version and launches a coroutine on the Default
 * dispatcher. That coroutine asks the gateway for a download URL, downloads and applies the file
 * through ConfigurationReader, then records the new version. It then hands AddressManager an
 * AddressLibInterface, whose downloadConfig fetches the address resource URL and whose ergodicData
 * turns the downloaded file into AddressTableItem rows.
 */
package com.velmebex.configuration

import android.text.TextUtils
import android.util.Log
import com.velmebex.configuration.api.data.ResourceData
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.address_lib.AddressLibInterface
import com.velmebex.express.address_lib.AddressManager
import com.velmebex.express.address_lib.AddressTableItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velmebex.configuration.api.ResourceService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import profile.AppProfileStore
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.Charset
import javax.inject.Inject

class ResourceServiceImpl @Inject constructor() : ResourceService {
    /**
     * Returns true as soon as the coroutine is launched, whatever the outcome; failures inside the
     * coroutine are only logged.
     */
    override fun syncResource(): Boolean {
        val customAppProfile = AppProfileStore.getCustomAppProfile("resversion")

        GlobalScope.launch(Dispatchers.Default) {
            syncResources(customAppProfile)
        }
        return true
    }

    private suspend fun CoroutineScope.syncResources(customAppProfile: String?) {
        try {
            val getWay =
                ApiUrlProvider.fetchCallUrl(true, "getway")
            val retrofit = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(getWay ?: ApiUrlProvider.fetchCallUrl()).build()
            val api = retrofit.create(ConfigurationService::class.java)
            // A missing or empty stored version asks for everything from 0; a non-numeric one
            // makes toLong throw, which the generic Exception branch catches.
            val response: ResponseData<ResourceData>? =
                (api.syncClientResource(if (TextUtils.isEmpty(customAppProfile)) 0 else customAppProfile!!.toLong())
                    as Call<ResponseData<ResourceData>>).awaitFlashResponse(true, true, true)as ResponseData<ResourceData>?
            if (response != null && response.code == 1) {
                response.data?.run {
                    if (this.download_url != null) {
                        // The URL is stored before the download, so it is kept even when the
                        // download later fails.
                        AppProfileStore.addCustomAppProfile(
                            "latest_config_res_url",
                            this.download_url.toString()
                        )
                        // The download runs on the IO dispatcher, and only a true result reloads
                        // the config and stores the new version, so after a failed download the
                        // old version is sent again on the next sync.
                        val result = withContext(Dispatchers.IO) {
                            ConfigurationReader.instance()
                                .downloadConfigFile(this@run.download_url!!)
                        }
                        if (result) {
                            ConfigurationReader.instance().updateConfig()
                            AppProfileStore.addCustomAppProfile(
                                "resversion",
                                this.resversion.toString()
                            )
                        }
                    }
                }
            }
        } catch (e: FlashErrorResponse) {
            Log.e(this.javaClass.canonicalName, e.errorResponse.message.toString())
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Written from inside downloadConfig; it stays 0 unless the server answers with code 1,
        // and 0 blocks the version save at the end.
        var retResourceVersion = 0L

        val addressInterface = object : AddressLibInterface {
            // Returns 1 with the URL on success, which may be empty when the server sends none; 0
            // on FlashErrorResponse; and 2 for a non-1 code or any other exception.
            override suspend fun downloadConfig(): Pair<Int, String> {
                val customAppProfile =
                    AppProfileStore.getCustomAppProfile("resversion_address_only")
                try {
                    val getWay = ApiUrlProvider.fetchCallUrl(true, "getway")
                    val retrofit = Retrofit.Builder()
                        .client(HttpClientProvider.getClientInstance())
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl(getWay ?: ApiUrlProvider.fetchCallUrl()).build()
                    val api: ConfigurationService = retrofit.create(ConfigurationService::class.java)
                    // A non-numeric stored value makes toInt throw; the generic catch turns this
                    // into result 2.
                    val version = if (customAppProfile.isNullOrEmpty()) {
                        0
                    } else {
                        customAppProfile.toInt()
                    }
                    val response: ResponseData<ResourceData>? =
                        (api.getAddressResource(version) as Call<ResponseData<ResourceData>>)
                            .awaitFlashResponse(true, true, true) as ResponseData<ResourceData>?
                    if (response != null && response.code == 1) {
                        retResourceVersion = response.data!!.resversion.toLong()
                        return Pair(1, response.data!!.download_url ?: "")
                    }
                } catch (e: FlashErrorResponse) {
                    Log.e(this.javaClass.canonicalName, e.errorResponse.message.toString())
                    return Pair(0, "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return Pair(2, "")
            }

            // Each entry holds at least eight fields separated by "| ". Field 4 is a code of six
            // or more characters whose 2-, 4- and 6-character prefixes fill three columns. For
            // example, with field 4 "10010101" the prefixes are "10", "1001" and "100101". Shorter
            // entries throw, and nothing in this method catches it.
            override suspend fun ergodicData(file: File): MutableList<AddressTableItem> {
                val data = readResourceList(file)
                val ret = mutableListOf<AddressTableItem>()
                // A null result (file missing or unreadable) yields an empty list instead of
                // failing.
                data?.forEach {
                    val list = it.split("| ")
                    val regionId = list[0]
                    val name = list[1]
                    val postCode = list[2]
                    val sortCode = list[3]
                    val map = list[5]
                    val shipping = list[6]
                    val shopDelivery = list[7]
                    ret += AddressTableItem(
                        "th",
                        list[4].substring(0, 2),
                        postCode,
                        list[4].substring(0, 4),
                        name,
                        list[4].substring(0, 6),
                        regionId,
                        list[4],
                        sortCode,
                        shopDelivery,
                        shipping,
                        map
                    )

                }
                return ret
            }
        }

        // Counts as success only when the deferred result is 0; a null from startAsyncResource
        // makes the comparison false.
        val initAddressRet = AddressManager.initAddress(addressInterface)
            .startAsyncResource(ExpressApplication.instance())?.await() == 0

        // The address version is saved only after init succeeded and the server gave a positive
        // version.
        if (!initAddressRet || retResourceVersion <= 0L) return
        AppProfileStore.addCustomAppProfile(
            "resversion_address_only",
            retResourceVersion.toString()
        )

    }

    /**
     * Reads the file into a buffer sized by available(), decodes it with the platform default
     * charset and parses it as a JSON array of strings. Returns null when the file is missing or
     * any step throws.
     */
    private fun readResourceList(file: File): MutableList<String>? {
        if (!file.exists()) return null
        var bufferedIn: BufferedInputStream? = null
        try {
            bufferedIn = BufferedInputStream(FileInputStream(file))
            val lenght: Int = bufferedIn.available()
            val temp = ByteArray(lenght)
            bufferedIn.read(temp, 0, lenght)
            val result = String(temp, Charset.defaultCharset())
            return Gson().fromJson(result, object : TypeToken<MutableList<String>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on both the success and failure paths, so the stream is released either way.
            bufferedIn?.close()
        }
        return null
    }
}

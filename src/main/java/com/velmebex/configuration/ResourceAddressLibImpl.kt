/*
 * Implements the address-library contract. downloadConfig asks the address resource endpoint for
 * data newer than the stored version. On success it writes the returned version into the shared
 * versionRef and returns the download URL. ergodicData turns a downloaded file holding a JSON
 * string array into AddressTableItem rows. The Int in downloadConfig's pair is a status: 1 for
 * success, 0 for a FlashErrorResponse and 2 for any other outcome.
 */
package com.velmebex.configuration

import android.util.Log
import app.binding.RetrofitBuilder
import config.ConfigManager
import app.net.util.NetClientUtils
import app.util4.AppUrlHelper
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.address_lib.AddressLibInterface
import com.velmebex.express.address_lib.AddressTableItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import header.HeaderProvider
import handler.ClientInfo
import kotlin.jvm.internal.Ref
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.charset.Charset

class ResourceAddressLibImpl(val versionRef: Ref.LongRef,
    val dataSource: ResourceSyncTask
) : AddressLibInterface {

    override suspend fun downloadConfig(): Pair<Int, String> {
        // An empty stored version is sent as 0.
        val resversion = ConfigManager.getString("resversion_address_only")
        try {
            // Builds a ResourceApi on the gateway host, falling back to the common host, then
            // suspends until the response is parsed.
            val responseData = RetrofitBuilder()
                .setConverterFactory(HeaderProvider.converterFactory)
                .apply {
                    this.setClient(NetClientUtils.getHttpClient())
                    this.setBaseUrl(AppUrlHelper.getHostUrl("getway", true) ?: AppUrlHelper.getCommonHostUrl())
                }.build().create(ResourceApi::class.java)
                .fetchAddressResource(if(resversion!!.isEmpty()) 0 else Integer.parseInt(resversion),
                    ClientInfo().convertToMap()
                ).awaitFlashResponse(true, null)
            // Any other code, or a null response, falls through to status 2.
            if (responseData?.code == 1) {
                // Publishes the server's version through versionRef so the caller can read it
                // after the call.
                responseData.data.resversion.apply { versionRef.element = this }
                return Pair(1, responseData.data.download_url?:"")
            }
        }catch (e : FlashErrorResponse) {
            Log.e(this.javaClass.canonicalName, e.errorResponse.message.toString())
            return Pair(0, "")
        }catch (e : Exception) {
            e.printStackTrace()
        }
        return Pair(2, "")
    }

    override suspend fun ergodicData(
        file: File
    ): List<AddressTableItem> {
        var lines: List<*>? = null
        if (file.exists()) {
            var input: BufferedInputStream? = null
            try {
                input = BufferedInputStream(FileInputStream(file))
                // The buffer is sized by available() and filled with a single read.
                val available = input.available()
                val bytes = ByteArray(available)
                input.read(bytes, 0, available)
                // The file must contain a JSON array of strings.
                lines = Gson().fromJson(
                    String(bytes, Charset.defaultCharset()),
                    object : TypeToken<List<String>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                input?.close()
            }
        }
        // A missing file or a parse error gives an empty list.
        val list = ArrayList<AddressTableItem>()
        if (lines != null) {
            for (line in lines) {
                // Fields are separated by "| "; prefixes of the fifth field are passed alongside it
                val parts = (line as String).split("| ")
                // Passes 2-, 4- and 6-character prefixes of parts[4]; for "100101" these are "10",
                // "1001" and "100101". Each line needs at least eight fields and a fifth field of
                // at least six characters.
                list.add(
                    AddressTableItem(
                        "th", parts[4].substring(0, 2), parts[2], parts[4].substring(0, 4), parts[1],
                        parts[4].substring(0, 6), parts[0], parts[4], parts[3], parts[7], parts[6], parts[5]
                    )
                )
            }
        }
        return list
    }
}

/*
 * Downloads a config file over HTTP, parses it through the registered AddressLibInterface,
 * replaces the address table in the local database, and then opens the address search screen.
 * initAddress must run first to set the shared interface. startAsyncResource runs the load as a
 * Deferred<Int> kept in the shared field result, and startActivity awaits it, reloading once if it
 * did not return 0. The load returns 0 on success or when there is nothing to download, -2 for a
 * bad or failed download, -3 for no parsed rows and -4 for an exception.
 */
package com.velmebex.express.address_lib

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.velmebex.core.activity.ShellActivity
import app.imaging.AppContextHolder

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import navigation.ActivityNavigator

import okhttp3.OkHttpClient
import okhttp3.Request

import com.velmebex.core.fragment.BaseFragment
object AddressManager {


    /**
     * A null value makes the configUrl!! dereference throw inside the try block, so the load ends
     * with -4.
     */
    internal var mAddressLibInterface: AddressLibInterface? = null
    const val CONFIG_FILE = "resource_config_file_address"
    /**
     * Holds the latest load job. startAsyncResource reuses it while it runs and replaces it once
     * it has completed.
     */
    private var result: Deferred<Int>? = null

    /**
     * Streams the body into CONFIG_FILE under filesDir, 2048 bytes at a time, overwriting any
     * earlier copy. It returns false on a non-2xx status or on any exception.
     */
    internal fun downloadConfigFile(downloadUrl: String): Boolean {
        return try {
            val request = Request.Builder().apply {
                url(downloadUrl)
                addHeader("Accept-Encoding", "gzip")
            }.build()
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(GzipInterceptor())
                .writeTimeout(100, TimeUnit.MINUTES)
                .build()
            val response = okHttpClient.newCall(request).execute()
            response.use {
                // Returning from inside use still closes the response.
                if (!response.isSuccessful) return false
                val buffer = ByteArray(2048)
                val configFile = File(AppContextHolder.context!!.filesDir, CONFIG_FILE)
                response.body!!.byteStream().use { inputStream ->
                    FileOutputStream(configFile).use { out ->
                        var i = inputStream.read(buffer)
                        while (i != -1) {
                            out.write(buffer, 0, i)
                            i = inputStream.read(buffer)
                        }
                        out.flush()
                    }
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * commit writes synchronously. A value of 1 is stored only after a completed insert, and 0 at
     * the start of every load.
     */
    internal fun saveState(context: Context, state: Int) {
        val addressSp = context.getSharedPreferences("address_database", Context.MODE_PRIVATE)
        val spEditor = addressSp.edit()
        spEditor.putInt("state", state)
        spEditor.commit()
    }

    private fun getState(context: BaseFragment): Int {
        val addressSp =
            context.context!!.getSharedPreferences("address_database", Context.MODE_PRIVATE)
        return addressSp.getInt("state", 0)
    }

    /**
     * Clears the table before inserting on the IO dispatcher, so the new rows replace the old ones
     * instead of being merged with them.
     */
    internal suspend fun insertDao(mList: List<AddressTableItem>): Unit = withContext(Dispatchers.IO) {
        getFlashAppDatabaseAddress().addressDao().let { dao ->
            dao.clearAll()
            dao.insertAll(mList)
        }
    }

    @DelicateCoroutinesApi
    private suspend fun asyncResourceInner(context: Context) {
        // Passing the caller's coroutineContext makes the caller's Job the parent, so cancelling
        // the caller also cancels this load.
        result = GlobalScope.async(coroutineContext) {
            try {
                saveState(context, 0)
                val configUrl = mAddressLibInterface?.downloadConfig()

                var configFileDownloadUrl: String? = ""
                // A first value of 1 means the URL is in second. A value of 0 ends the load with
                // 0, skips the download and leaves state at 0. Any other value gives -2.
                when (configUrl!!.first) {
                    1 -> {
                        configFileDownloadUrl = configUrl.second
                    }
                    0 -> {
                        return@async 0
                    }
                    else -> {
                        return@async -2
                    }
                }
                if (TextUtils.isEmpty(configFileDownloadUrl)) return@async -2

                // 下载配置文件
                val downloaded = withContext(coroutineContext + Dispatchers.IO) {
                    downloadConfigFile(configFileDownloadUrl!!)
                }

                if (!downloaded) return@async -2

                val mList = withContext(coroutineContext + Dispatchers.Default) {
                    // 遍历配置文件
                    mAddressLibInterface?.run {
                        val configFile = File(AppContextHolder.context!!.filesDir, CONFIG_FILE)
                        ergodicData(configFile)
                    }
                }
                // A null from a missing interface and an empty list both give -3.
                if (mList.isNullOrEmpty()) return@async -3

                // 插入数据
                insertDao(mList)

                saveState(context, 1)
                return@async 0
            } catch (e: Exception) {
                return@async -4
            }
        }
    }

    private fun startAddress(context: BaseFragment, requestCode: Int, sort: Boolean = false) {

        val cls = AddressSearchFragment::class.java

        ActivityNavigator.createIntent(
            context.requireActivity(), ShellActivity::class.java,
            "fragment_class_name" to cls.canonicalName,
            "params" to Bundle().apply {
                // Sent to AddressSearchFragment in the params bundle.
                putBoolean("sort", sort)
            },
        ).let {
            context.startActivityForResult(it, requestCode)
        }


    }

    fun initAddress(addressLibInterface: AddressLibInterface): AddressManager {
        mAddressLibInterface = addressLibInterface
        return this
    }

    @DelicateCoroutinesApi
    suspend fun startAsyncResource(context: Context): Deferred<Int>? {
        // A new job starts only when none exists or the previous one has completed. A running job
        // is shared, so callers await the same load.
        if (result == null) {
            asyncResourceInner(context)
        } else {
            if (result!!.isCompleted) {
                asyncResourceInner(context)
            }
        }
        return result
    }

    @DelicateCoroutinesApi
    suspend fun startActivity(requestCode: Int, context: BaseFragment, sort: Boolean = false): Int? {
        // When no load has started, value is null, and the code falls through to a fresh load.
        var value = result?.await()
        if (value == 0) {
            startAddress(context, requestCode, sort)
            return value
        }

        // Cancel the previous task and synthesize the resources again
        result?.let {
            // join waits for the cancelled job to finish before result is cleared, so the new load
            // starts only after the old one has ended.
            it.cancel()
            it.join()
            result = null
        }

        // This is a single retry. A nonzero or null code is returned without opening the screen.
        value = startAsyncResource(context.requireContext())?.await()
        when (value) {
            0 -> startAddress(context, requestCode, sort)
        }
        return value
    }


}

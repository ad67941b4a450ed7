/*
 * Calls the resource API and acts only on a response with code 1 and a non-null download_url. It
 * stores that URL under "latest_config_res_url", reloads the resource on the IO dispatcher, then
 * re-filters the fragment's type list. Other failures are printed and swallowed, while
 * cancellation is rethrown. The progress dialog is dismissed in the finally block, whether the
 * call succeeds, fails or is cancelled.
 */
package com.velmebex.common

import android.app.ProgressDialog
import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import com.velmebex.configuration.ResourceApi
import com.velmebex.core.net.extensions.awaitFlashResponse
import config.ConfigManager
import handler.ClientInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util4.AppUrlHelper
import retrofit2.converter.gson.GsonConverterFactory

class TypeAndWeightFragmentReloadConfigData(
    private val fragment: TypeAndWeightFragment,
    private val dialog: ProgressDialog?,
) {

    // Fetches the latest config resource and refreshes the type list once it is stored.
    suspend fun run() {
        try {
            val domain = AppUrlHelper.getHostUrl("getway", true)
            val builder = RetrofitBuilder(5)
            builder.client = NetClientUtils.httpClient
            builder.addConverterFactory(GsonConverterFactory.create())
            // When getHostUrl returns null, the common host is used instead.
            builder.setBaseUrl(domain ?: AppUrlHelper.getCommonHostUrl())
            val api = builder.build().create(
                ResourceApi::class.java,
            )
            val response = api.fetchResource(0L, ClientInfo().convertToMap()).awaitFlashResponse()

            if (response != null && response.code == 1) {
                // A response without data or without download_url leaves the config and the list
                // unchanged.
                response.data?.download_url?.let { downloadUrl ->
                    ConfigManager.putString("latest_config_res_url", downloadUrl)
                    withContext(Dispatchers.IO) {
                        fragment.reloadConfigResource(response)
                    }
                    // filterTypes runs after withContext returns, back on the caller's dispatcher;
                    // if typeList is still null, the refresh is skipped.
                    if (fragment.typeList != null) {
                        fragment.filterTypes(fragment.typeList!!)
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so the generic Exception handler below does not swallow coroutine
            // cancellation.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (dialog?.isShowing == true) {
                dialog.dismiss()
            }
        }
    }
}

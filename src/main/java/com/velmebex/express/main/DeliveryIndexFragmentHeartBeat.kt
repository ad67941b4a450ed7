/*
 * Polls a heartbeat endpoint and shows its untreated count in the fragment's problem badge. Each
 * call builds a new Retrofit client against the gateway host, or the common host as a fallback. It
 * then awaits the response and writes the count, or clears the badge when the call fails.
 */
package com.velmebex.express.main

import app.binding.RetrofitBuilder
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import app.util4.AppUrlHelper
import java.io.IOException
import org.jetbrains.anko.support.v4.toast
import app.net.util.NetClientUtils
import app.velsarex.ProblematicApi
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The caller must run this in a coroutine while the fragment's binding is alive. Exceptions other
 * than the two caught types reach the caller.
 */
internal suspend fun DeliveryIndexFragment.refreshHeartBeat() {
    try {
        val hostUrl = AppUrlHelper.getHostUrl("getway", true)
        val builder = RetrofitBuilder(5)
        builder.client = NetClientUtils.getHttpClient()
        builder.addConverterFactory(GsonConverterFactory.create())
        // A null gateway URL falls back to the common host URL.
        builder.setBaseUrl(hostUrl ?: AppUrlHelper.getCommonHostUrl())
        val api = builder.build().create(ProblematicApi::class.java)
        val data = api.getHeartbeat().awaitFlashResponse(false)
        // Only a non-null response with code 1 changes the badge. Any other code leaves the
        // current text as it is.
        if (data != null && data.code == 1) {
            val heart = data.data
            // This skips the UI write once the fragment is detached or its activity is finishing.
            if (heart != null && !this.isDetached && !this.requireActivity().isFinishing) {
                // A count of 3 shows "3", and a count of 0 shows an empty badge.
                binding.problemaitcNum.text =
                    if (heart.untreated_diff_heart_beat != 0) heart.untreated_diff_heart_beat.toString() else ""
            }
        }
    } catch (e: FlashErrorResponse) {
        // A server error response clears the badge.
        binding.problemaitcNum.text = ""
    } catch (e: IOException) {
        // fails early if the binding is not initialized yet
        binding
        // A network failure shows a toast and then clears the badge.
        toast("Error")
        binding.problemaitcNum.text = ""
    }
}

/*
 * Shows a saved pickup evaluation read-only, fetched with deliveryType 1. The Retrofit service is
 * built directly from the builder, with no CommonHelper.createApi call. Any failure is caught and
 * printed, so the screen then stays empty. The inputs are locked in the same way as in the
 * delivery display.
 */
package com.velmebex.common.evaluate

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.common.evaluate.data.EvaluateInfoData
import com.velmebex.core.net.extensions.awaitFlashResponse
import app.util4.AppUrlHelper
import app.binding.RetrofitBuilder
import kotlinx.coroutines.launch
import app.net.util.NetClientUtils
import retrofit2.converter.gson.GsonConverterFactory

//显示评价员工-揽件
class DisplayPickEvaluateFragment : BaseEvaluateFragment() {

    init {
        isEvaluate = false
        isPickup = true
    }

    override fun getEvaluateInfo() {
        lifecycleScope.launch {
            try {
                val url = AppUrlHelper.getHostUrl("getway", true)
                val builder = RetrofitBuilder()
                builder.client = NetClientUtils.getClient()
                builder.addConverterFactory(GsonConverterFactory.create())
                // The base URL has to be set before build(), since the builder then creates the
                // service from it.
                builder.setBaseUrl(url ?: AppUrlHelper.getCommonHostUrl())
                val response =
                    builder.build()
                        .create(EvaluateService::class.java)
                        .getPnoEvaluate(mOrderOrPnoKey, 1)
                        .awaitFlashResponse()

                // Any non-null response is shown, whatever its code, unlike the delivery display,
                // which requires code 1.
                response?.let {
                    displayEvaluateInfo(it.data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewPrepared() {
        super.onViewPrepared()
        binding.TagChoose.isEnabled = false
        binding.inputEvaluateText.isCursorVisible = false
        binding.inputEvaluateText.isFocusable = false
        binding.inputEvaluateText.isFocusableInTouchMode = false
        // As in the delivery display, b is disabled here as well.
        binding.chooseStar.isEnabled = false
        binding.submitEvaluate.visibility = View.GONE
    }
}

/*
 * Fetches evaluation labels for a status through a Gson Retrofit client on the gateway host. On
 * response code 1 it either stores the labels and moves on to star selection in evaluate mode, or
 * otherwise loads the existing evaluation.
 */
package com.velmebex.common.evaluate

import com.velmebex.common.CommonHelper
import com.velmebex.common.evaluate.data.EvaluateLabelData
import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.extensions.awaitFlashResponse
import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import app.util4.AppUrlHelper
import retrofit2.converter.gson.GsonConverterFactory

suspend fun BaseEvaluateFragment.getLabelList(status: String) {
    val url = AppUrlHelper.getHostUrl("getway", true)
    val retrofit = RetrofitBuilder(5)
    retrofit.client = NetClientUtils.getHttpClient()
    retrofit.addConverterFactory(GsonConverterFactory.create())
    // Falls back to the common host when no gateway url comes back.
    val call =
        CommonHelper.createApi(retrofit, url ?: AppUrlHelper.getCommonHostUrl(), EvaluateService::class.java).getEvaluateLabel(status)
    val result = call.awaitFlashResponse<ResponseData<EvaluateLabelData>>()
    // A null result or any other code ends the call silently.
    when (result?.code) {
        1 -> {
            if (isEvaluate) {
                labelData = result.data
                getChooseStarNumber()
            } else {
                getEvaluateInfo()
            }
        }
    }
}

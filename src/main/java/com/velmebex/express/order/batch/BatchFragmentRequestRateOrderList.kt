/*
 * Requests rate order results for a batch body from the task service while a progress dialog is
 * shown. A Retrofit client is built for each call, against the gateway host or else the common
 * host. On a response with code 1, each batch entry takes the speed SLA info at its own index, the
 * adapter is refreshed and the save-done bar is hidden. A FlashErrorResponse is only logged.
 */
package com.velmebex.express.order.batch

import android.view.View
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.task.TaskService
import com.velmebex.express.placeorder.NewRateOrderListBody
import app.util4.AppUrlHelper
import app.net.util.NetClientUtils
import org.jetbrains.anko.indeterminateProgressDialog
import app.binding.RetrofitBuilder
import retrofit2.converter.gson.GsonConverterFactory

internal suspend inline fun BatchFragment.requestRateOrderList(
    body: NewRateOrderListBody,
) {
    // Dismissed once the call returns, before the response is checked, and again in the finally.
    val hud = requireActivity().indeterminateProgressDialog("", null)
    try {
        val hostUrl = AppUrlHelper.getHostUrl("getway", true) ?: AppUrlHelper.getCommonHostUrl()
        val call = RetrofitBuilder()
            .apply {
                this.client = NetClientUtils.getHttpClient()
                this.addConverterFactory(GsonConverterFactory.create())
                baseUrl = hostUrl
            }.build().create(TaskService::class.java).newRateOrderList(body)
        val data = call.awaitFlashResponse(false)
        hud?.dismiss()
        // A null response, a null payload or any code other than 1 leaves the list and the views
        // unchanged.
        val data1 = data?.takeIf { it.code == 1 }?.data
        if (data1 != null) {
            // Entries are matched by position, so order_list must hold at least as many items as
            // batchList.
            for ((index, batchData) in batchList!!.withIndex()) {
                batchData.speedSlaInfoData = data1.order_list[index].speed_sla_dto
            }

            mAdapter.updateData(batchList)

            binding.fragmentBatchSaveDone.visibility = View.GONE

        }
    } catch (e: FlashErrorResponse) {
        e.printStackTrace()
    } finally {
        hud?.dismiss()
    }
}

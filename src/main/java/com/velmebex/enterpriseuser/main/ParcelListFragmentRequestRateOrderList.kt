package com.velmebex.enterpriseuser.main

import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.task.TaskService
import com.velmebex.express.placeorder.NewRateOrderListBody
import app.util4.AppUrlHelper
import app.net.util.NetClientUtils
import org.jetbrains.anko.indeterminateProgressDialog
import app.binding.RetrofitBuilder
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Rates the listed parcels: each parcel takes the fee list of the rated order at its position,
 * then the list and its totals are redrawn (as OrderListPreviewFragment does).
 */
internal suspend fun requestRateOrderList(fragment: ParcelListFragment, body: NewRateOrderListBody) {
    val hud = fragment.requireActivity().indeterminateProgressDialog("", null)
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
        // Only code 1 counts as success; otherwise the list keeps the fees it has.
        val rated = data?.takeIf { it.code == 1 }?.data ?: return
        rated.order_list.forEachIndexed { index, rateOrderInfo ->
            fragment.adapter.items.getOrNull(index)?.order_amounts = rateOrderInfo.order_amounts
        }
        fragment.adapter.notifyDataSetChanged()
        fragment.updateSummary(fragment.adapter.items)
    } catch (e: FlashErrorResponse) {
        e.printStackTrace()
    } finally {
        hud?.dismiss()
    }
}

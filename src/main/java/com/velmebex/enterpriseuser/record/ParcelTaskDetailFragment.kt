/*
 * Loads a task's sub-parcel list from the parcel record API and puts it into the inherited
 * adapter. It then fills a bottom bar with the summed price and the item count, while a loading
 * dialog covers the request. Tapping an item opens ParcelDetailFragment with that item in its
 * arguments.
 */
package com.velmebex.enterpriseuser.record

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.RetrofitBuilder
import com.velmebex.common.CommonHelper
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.R
import com.velmebex.express.record.ParcelRecordApi
import app.component.formatCentsLong
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.LoadingDialog
import app.net.util.NetClientUtils
import app.util4.AppUrlHelper
import retrofit2.converter.gson.GsonConverterFactory

/*
    子包裹列表
*/
@AndroidEntryPoint
open class ParcelTaskDetailFragment : Hilt_ParcelTaskDetailFragment() {
    override fun getTaskList(taskId: String) {
        val loadingDialog = LoadingDialog(_mActivity)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.show()
        // The request runs in a coroutine tied to this fragment's lifecycle, and the dialog is
        // dismissed only after the await returns.
        lifecycleScope.launchWhenCreated {
            var response =
                CommonHelper.createApi(
                    RetrofitBuilder(5).apply { client = NetClientUtils.getHttpClient(); addConverterFactory(GsonConverterFactory.create()) },
                    AppUrlHelper.getHostUrl("getway", true), ParcelRecordApi::class.java
                )
                    .getParcelList(
                        taskId
                    )
                    .awaitFlashResponse()
            loadingDialog.dismiss()
            // Only a response with code 1 and non-null data changes the list or the bar. A null
            // response or any other code leaves both as they were.
            response?.takeIf { it.code == 1 }?.data?.let {
                mAdapter.updateData(it)
                if (it.isNotEmpty()) {
                    binding.llBottomContainer.visibility = View.VISIBLE
                    binding.tvPriceTap.text = "฿";
                    binding.tvPriceAll.text =
                        it.fold(0L) { acc, orderList ->
                            acc + if (orderList.estimate_total_amount > 0) {
                                orderList.estimate_total_amount
                            } else {
                                orderList.store_total_amount
                            }
                        }.let { formatCentsLong(it) }
                    val center: String = it.size.toString()
                    val suf = getString(R.string.total_pieces)
                    CommonHelper.setFormattedText(
                        arrayOf<Any?>(center),
                        1,
                        suf, binding.tvSubCount
                    )
                } else {
                    // An empty list hides the bar, though the adapter was still updated with it
                    // above.
                    binding.llBottomContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 包裹详情
     */
    override fun toDetailFragment(item: OrderListData) {
        val detailFragment = ParcelDetailFragment()
        val bundle = Bundle()
        // putSerializable requires OrderListData to be Serializable.
        bundle.putSerializable("parcelData", item)
        detailFragment.arguments = bundle
        start(detailFragment)
    }
}

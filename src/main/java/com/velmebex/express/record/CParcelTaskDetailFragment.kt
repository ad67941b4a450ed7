/*
 * Shows the parcels under one send task and opens per-parcel screens from it, relying on
 * ParcelTaskDetailFragmentBase to call these overrides. Loading the list shows a blocking dialog,
 * builds a RecordService client and awaits the parcel list for the task id. A successful response
 * fills mAdapter and, when there is at least one parcel, shows a bottom bar with the summed price
 * and the piece count. Tapping a parcel opens either an edit form, whose result comes back under
 * request code 1111, or a read-only detail page; both receive the parcel under the "parcelData"
 * key.
 */
package com.velmebex.express.record

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.enterpriseuser.record.OrderListData
import com.velmebex.express.R
import com.velmebex.express.placeorder.CReceiverAlterFillFragment
import app.dialog.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.velmebex.enterpriseuser.utils.getMoneyText

@AndroidEntryPoint
class CParcelTaskDetailFragment : ParcelTaskDetailFragmentBase(){



    override fun openAlterFragment(item: OrderListData) {
        val fragment = CReceiverAlterFillFragment()

        val bundle = Bundle().apply {
            // The whole OrderListData goes in as a Serializable, so the form gets a copy of the
            // row rather than an id it must look up again.
            putSerializable("parcelData", item)
        }
        fragment.arguments = bundle
        // Starts the form for a result rather than with a plain start, so this fragment can react
        // when the form closes; the base class handles the 1111 code.
        startForResult(fragment, 1111)
    }

    override fun getTaskList(taskId : String){
        val loading = LoadingDialog(_mActivity)
        // Touching outside the dialog will not close it, so the spinner stays until the request
        // finishes.
        loading.setCanceledOnTouchOutside(false)
        loading.show()
        lifecycleScope.launchWhenCreated {
            val api = Retrofit.Builder()
                .client(HttpClientProvider.getClientInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiUrlProvider.fetchCallUrl())
                .build()
                .create(RecordService::class.java)

            val response =
                api.getParcelList(taskId)
                    .awaitFlashResponse()

            // The dialog closes before the response is checked, so it also closes on a null
            // response or a non-1 code, and the list stays as it was.
            loading.dismiss()
            response?.let {
                if (it.code == 1) {
                    val dataList = it.data
                    // A null data field leaves the adapter and the bottom bar as they were; only
                    // an empty list hides the bar.
                    dataList?.let { data ->
                        mAdapter.updateData(data)
                        if(data.isNotEmpty()){
                            binding.llBottomContainer.visibility = View.VISIBLE
                            var realAmount = 0L
                            data.forEach {
                                var calAmount = it.estimate_total_amount
                                // Falls back to the store amount when the estimate is zero or
                                // negative: parcels with (estimate 500, store 400) and (estimate
                                // 0, store 300) sum to 500 + 300 = 800.
                                if(calAmount <= 0L){
                                    calAmount = it.store_total_amount
                                }
                                realAmount += calAmount
                            }

                            binding.tvPriceTap.text = "฿"

                            binding.tvPriceAll.text = getMoneyText(realAmount).toString()

                            // The piece count fills the placeholder in the total_pieces string, so
                            // that string must hold one string format slot.
                            binding.tvSubCount.text = getString(R.string.total_pieces)
                                .format(data.size.toString())
                        }else{
                            binding.llBottomContainer.visibility = View.GONE
                        }
                    }

                }
            }
        }
    }

    override fun toDetailFragment(item: OrderListData) {
        val fragment = CParcelDetailFragment()
        val bundle = Bundle().apply {
            putSerializable("parcelData", item)
        }
        fragment.arguments = bundle
        start(fragment)
    }
}

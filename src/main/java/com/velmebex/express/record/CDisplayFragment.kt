/*
 * Shows one order's details read-only, reusing the delivery form layout. onViewPrepared hides the
 * details area, sets up the title bar and, when the arguments carry "orderID", getNetData fetches
 * the order while a loading dialog is open. A response with code 1 and non-null data goes to
 * showOrderDetail, which fills the contact, weight, remark and price views, hides the editing
 * controls and reveals the details area. The binding is assigned in getLayoutView and is used by
 * both onViewPrepared and showOrderDetail, so it must be set before either runs.
 */
package com.velmebex.express.record

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.fragment.BaseFragment
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.R
import com.velmebex.express.databinding.FragmentDeliverBinding
import com.velmebex.express.record.data.OrderDetail
import app.dialog.LoadingDialog

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import com.velmebex.enterpriseuser.utils.getMoneyText
import com.velmebex.enterpriseuser.utils.getWeightText
class CDisplayFragment : BaseFragment() {
    private lateinit var binding: FragmentDeliverBinding

    /**
     * Builds a new Retrofit service on every call, taking the base URL from ApiUrlProvider.
     * launchWhenCreated runs the block only while the lifecycle is at least CREATED.
     */
    private fun getNetData(orderId: String) {
        val loadingDialog = LoadingDialog(_mActivity)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.show()

        // 查询数据
        lifecycleScope.launchWhenCreated {
            // There is no catch, so if the request throws, the display step is skipped and the
            // exception leaves the coroutine after the finally block.
            val response: ResponseData<OrderDetail>? = try {
                Retrofit.Builder()
                    .client(HttpClientProvider.getClientInstance())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(ApiUrlProvider.fetchCallUrl())
                    .build()
                    .create(RecordService::class.java).getOrderDetail(orderId)
                    .awaitFlashResponse()
            } finally {
                // Dismissed before the result is checked, so the dialog also closes when the response
                // is null or not code 1, the request throws or the coroutine is cancelled.
                loadingDialog.dismiss()
            }

            // Only code 1 with non-null data is shown. Any other result leaves svInfo hidden, so
            // the screen stays empty.
            response?.takeIf {
                it.code == 1
            }?.data?.let {
                showOrderDetail(it)
            }
        }
    }

    fun showOrderDetail(detail: OrderDetail) {
        binding.svInfo.visibility = View.VISIBLE
        binding.llAgreement.visibility = View.GONE
        binding.deliverContact.mContactRight.visibility = View.GONE
        binding.receiverContact.mContactRight.visibility = View.GONE
        binding.deliverContact.bindContact(
            "${detail.src_name}",
            "${detail.src_phone}",
            "${detail.src_detail_address}\n${detail.src_district_name} ${detail.src_city_name} ${detail.src_province_name}",
            detail.src_postal_code
        )
        // Both receiver numbers are joined with a comma when a home phone exists, e.g. "123" and
        // "456" give "123,456". An empty or null home phone gives just dst_phone.
        binding.receiverContact.bindContact(
            "${detail.dst_name}",
            if (detail.dst_home_phone.isNullOrEmpty()) detail.dst_phone else "${detail.dst_phone},${detail.dst_home_phone}",
            "${detail.dst_detail_address}\n${detail.dst_district_name} ${detail.dst_city_name} ${detail.dst_province_name}",
            detail.dst_postal_code
        )
        binding.typeAndWeight.tvMiddle
            .setText("${detail.article_category_text}  ${getWeightText(detail.weight)} KG")
        binding.typeAndWeight.ivRight.visibility = View.GONE

        binding.materialView.visibility = View.GONE
        binding.remarksView.tvMiddle.setText(detail.remark ?: "")
        binding.remarksView.ivRight.visibility = View.GONE
        // The colour span covers only the trailing money text. For "Total   12.50" the length is
        // 13, so the span runs from 8 to 13.
        binding.tvTotalPrice.text = SpannableString("${resources.getString(R.string.deliver_price_calculate)}   ${getMoneyText(detail.total_amount)}")
            .also { span ->
                span.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_fe00)),
                    span.length - getMoneyText(detail.total_amount).length,
                    span.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        binding.submitOrder.visibility = View.GONE
    }

    /**
     * Pops back to the previous fragment if there is one. Otherwise it closes the hosting
     * activity.
     */
    private fun onBackClick(v: View) {
        if (getPreFragment() != null) {
            pop()
        } else {
            _mActivity.finish()
        }
    }

    override fun getLayoutView(): View? {
        binding = FragmentDeliverBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(v: View?, savedInstanceState: Bundle?) {
        binding.svInfo.visibility = View.GONE
        binding.titleBar.back.visibility = View.VISIBLE
        binding.titleBar.tvTitle.setText(getString(R.string.parcelDetial))
        binding.titleBar.back.setOnClickListener { onBackClick(it) }
        // Without an "orderID" argument no request is made, and the details area stays hidden.
        arguments?.getString("orderID")?.let { getNetData(it) }
    }

}

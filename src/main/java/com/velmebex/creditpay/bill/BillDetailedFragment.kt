package com.velmebex.creditpay.bill

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.velmebex.creditpay.bill.bill.data.CreditBillDetailed
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import databinding.AppIndexBinding
import extensions.onClick
import format.formatCents
import app.util3.AppUtils
import app.imaging.ViewFinder

@AndroidEntryPoint
class BillDetailedFragment : HiltBillDetailedFragment() {

    private val viewModel by viewModels<CreditBillViewModel>()

    /**
     * Assigned in getLayoutView, which must run before onViewPrepared reads it.
     */
    private lateinit var binding: AppIndexBinding

    private var detailId: String? = null
    private var tradeNo: String? = null

    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_history_bill_detailed_layout, null, false)

        // Every listed view must exist in the layout, otherwise inflation fails
        fun findRequired(id: Int): View = ViewFinder.findChildViewById(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val businessNo = findRequired(R.id.business_no) as TextView
        // The result is unused, but the lookup still makes inflation fail if this view is missing
        // from the layout.
        findRequired(R.id.business_no_txt)
        val goodsType = findRequired(R.id.goods_type) as TextView
        findRequired(R.id.goods_type_txt)
        findRequired(R.id.no_use_view)
        val orderDesc = findRequired(R.id.order_desc) as TextView
        findRequired(R.id.order_desc_txt)
        val payMethod = findRequired(R.id.pay_method) as TextView
        findRequired(R.id.pay_method_txt)
        findRequired(R.id.pay_status)
        val payTime = findRequired(R.id.pay_time) as TextView
        findRequired(R.id.pay_time_txt)
        val paymentNo = findRequired(R.id.payment_no) as TextView
        findRequired(R.id.payment_no_txt)
        val repayAmountBill = findRequired(R.id.repay_amount_bill) as TextView
        val titleBar = findRequired(R.id.titleBar) as TitleBar

        // Assumes the layout root is a ConstraintLayout; any other root throws ClassCastException.
        val root = view as ConstraintLayout
        binding = AppIndexBinding().also {
            it.businessNo = businessNo
            it.goodsType = goodsType
            it.orderDesc = orderDesc
            it.payMethod = payMethod
            it.payTime = payTime
            it.paymentNo = paymentNo
            it.repayAmountBill = repayAmountBill
            it.titleBar = titleBar
        }
        return root
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        AppUtils.logContentSelect("money_view", "flm_ticketDetail")
        // With no arguments, or a missing key, detailId and tradeNo stay null.
        arguments?.run {
            detailId = getString("detailId", null)
            tradeNo = getString("tradeNo", null)
        }
        binding.titleBar.back.onClick {
            AppUtils.logContentSelect("money_click", "flm_ticketDetail_back")
            // Closes the whole host activity, not just this fragment.
            _mActivity.finish()
        }
        viewModel.consumeBillDetailsLiveDataValue().observe(
            this, EventUnhandledObserver {
                AppUtils.handleSingleSuccess(it) { _, _, data: CreditBillDetailed ->
                    binding.run {
                        // Only the amount goes through formatCents; the other fields are shown as
                        // received.
                        repayAmountBill.text = data.paymentAmount.formatCents()
                        payMethod.text = data.payWayType.description
                        payTime.text = data.paymentTime
                        goodsType.text = data.goodsCategory.description
                        orderDesc.text = data.subject
                        paymentNo.text = data.tradeNo
                        businessNo.text = data.outTradeNo
                    }
                }
            }
        )
        // Fetched only after the observer above is attached. Either id may still be null here, and
        // it is passed on unchanged.
        viewModel.getConsumeBillDetails(detailId, tradeNo)
    }
}

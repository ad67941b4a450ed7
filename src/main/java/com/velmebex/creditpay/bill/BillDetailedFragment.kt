/*
 * Shows the details of one bill. The bill's detailId and tradeNo are read from the fragment
 * arguments, and a request for that bill's details goes to CreditBillViewModel. The view model's
 * LiveData result is then copied into the layout's text views. The observer is registered before
 * the request is made, and the back button closes the whole host activity.
 */
package com.velmebex.creditpay.bill

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.velmebex.creditpay.bill.bill.data.CreditBillDetailed
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import dagger.hilt.android.AndroidEntryPoint
import app.credit.util.formatCents
import com.velmebex.express.modules.databinding.FragmentHistoryBillDetailedLayoutBinding
import com.velmebex.utils.clickWithTrigger
import app.util3.AppUtils

@AndroidEntryPoint
class BillDetailedFragment : HiltBillDetailedFragment() {

    private val viewModel by viewModels<CreditBillViewModel>()

    private lateinit var binding: FragmentHistoryBillDetailedLayoutBinding

    private var detailId: String? = null
    private var tradeNo: String? = null

    /**
     * The view is inflated with no parent. The lateinit binding it stores must be set before
     * onViewPrepared touches binding.
     */
    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_history_bill_detailed_layout, null, false)

        // bind looks up every view of the layout and fails if one is missing.
        binding = FragmentHistoryBillDetailedLayoutBinding.bind(view)
        return binding.root
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        AppUtils.logContentSelect("money_view", "flm_ticketDetail")
        // If arguments are missing or lack a key, the ids stay null.
        arguments?.run {
            detailId = getString("detailId", null)
            tradeNo = getString("tradeNo", null)
        }
        binding.titleBar.back.clickWithTrigger {
            AppUtils.logContentSelect("money_click", "flm_ticketDetail_back")
            _mActivity.finish()
        }
        // Observing before the fetch call means a result posted by that call reaches this
        // observer.
        viewModel.consumeBillDetailsLiveDataValue().observe(
            this, EventUnhandledObserver {
                AppUtils.handleSingleSuccess(it) { _, _, data: CreditBillDetailed ->
                    binding.run {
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
        // The ids go through unchecked, even when they are null.
        viewModel.getConsumeBillDetails(detailId, tradeNo)
    }
}

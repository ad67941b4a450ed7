/*
 * Shows the historical bill list. onViewPrepared logs a view event, observes the view model's
 * history-bill results, sets up pull-to-refresh, and then requests the list. A non-empty success
 * fills BillGroupAdapter. An empty success, a failure or an error swaps in EmptyCreditAdapter with
 * a single message. The refresh and load-more indicators are stopped after every result.
 */
package com.velmebex.creditpay.bill

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import bill.ui.adapter.BillGroupAdapter
import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder
import com.velmebex.utils.clickWithTrigger
import com.velmebex.express.R
import com.velmebex.express.modules.databinding.FragmentHistoryCreditBillLayoutBinding
import com.velmebex.express.network.result.EventUnhandledObserver
import dagger.hilt.android.AndroidEntryPoint
import app.credit.ui.EmptyCreditAdapter
import app.util3.AppUtils.handleSingleError
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import app.util3.AppUtils.logContentSelect

@AndroidEntryPoint
class HistoryCreditBillFragment : HiltHistoryCreditBillFragment() {
    /**
     * Reused as the one-line data set for mEmptyAdapter, rather than building a new list on each
     * result.
     */
    private val emptyMessages = ArrayList<String>()

    val viewModelDelegate by viewModels<CreditBillViewModel>()
    private val refreshListener = HistoryCreditBillRefreshListener(this)
    private lateinit var binding: FragmentHistoryCreditBillLayoutBinding
    private lateinit var mAdapter: BillGroupAdapter
    private lateinit var mEmptyAdapter: EmptyCreditAdapter

    override fun getLayoutView(): View {
        binding = FragmentHistoryCreditBillLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // Data Reading Point -- Entered Historical Bill List Page
        logContentSelect("money_view", "flm_historicalBill")
        // The callback reads mAdapter and mEmptyAdapter, which are assigned further down, so no
        // result may be delivered before those assignments run.
        viewModelDelegate.listHistoryBillLiveDataValue().observe(
            this, EventUnhandledObserver {
                it.handleSingleSuccess { _, _, list ->
                    if (list.isNotEmpty()) {
                        // The adapter is set again because an earlier empty or failed result may
                        // have left mEmptyAdapter attached.
                        binding.rvHistoryBill.adapter = mAdapter
                        mAdapter.updateData(list)
                    } else {
                        binding.rvHistoryBill.adapter = mEmptyAdapter
                        // Clearing first keeps exactly one message showing, even after repeated
                        // empty results.
                        emptyMessages.clear()
                        emptyMessages.add(resources.getString(R.string.no_bills))
                        mEmptyAdapter.updateData(emptyMessages)
                    }

                }
                // These run for success, failure and error alike, so the spinner never stays
                // visible once a result arrives.
                binding.rlRefreshHistoryBill.endRefreshing()
                binding.rlRefreshHistoryBill.endLoadingMore()
                // Failure and error both show no_repayment_record, while an empty success shows
                // no_bills.
                it.handleSingleFailure { _, _ ->
                    binding.rvHistoryBill.adapter = mEmptyAdapter
                    emptyMessages.clear()
                    emptyMessages.add(resources.getString(R.string.no_repayment_record))
                    mEmptyAdapter.updateData(emptyMessages)
                }
                it.handleSingleError {
                    binding.rvHistoryBill.adapter = mEmptyAdapter
                    emptyMessages.clear()
                    emptyMessages.add(resources.getString(R.string.no_repayment_record))
                    mEmptyAdapter.updateData(emptyMessages)
                }
            },
        )

        val refreshViewHolder = BGAMoocStyleRefreshViewHolder(context, true)
        refreshViewHolder.setOriginalImage(R.drawable.icon_flash_money_refrash)
        refreshViewHolder.setUltimateColor(R.color.color_ffea)
        binding.rlRefreshHistoryBill.setDelegate(refreshListener)
        binding.rlRefreshHistoryBill.setRefreshViewHolder(refreshViewHolder)
        // The adapter receives its own HistoryCreditBillRefreshListener instance, separate from
        // the refreshListener used as the refresh delegate.
        mAdapter = BillGroupAdapter(HistoryCreditBillRefreshListener(this))
        mEmptyAdapter = EmptyCreditAdapter()
        binding.rvHistoryBill.adapter = mAdapter
        // The result of this request comes back through the observer registered above.
        viewModelDelegate.listHistoryBill()

        binding.titleBar.back.clickWithTrigger {
            // Click Point -- Entered Historical Bill List Page -> Go Back Button
            logContentSelect("money_click", "flm_historicalBill_back")
            // This finishes the whole host activity rather than popping only this fragment.
            _mActivity.finish()
        }


    }
}

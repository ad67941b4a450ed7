/*
 * Shows the user's credit bills as tabs in a ViewPager, with a title bar for going back and for
 * opening the bill history. Each resume asks the view model for bills, and the observer set up in
 * onViewPrepared rebuilds the tab titles and pages from the result. A hasOverdue of 0 gives one
 * tab per bill, 1 gives an overdue tab plus one tab for the first bill, and any other value gives
 * no tabs.
 */
package com.velmebex.creditpay.bill

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velmebex.creditpay.bill.adapter.CreditBillAdapter
import com.velmebex.creditpay.utils.MonthUtil
import com.velmebex.express.modules.databinding.FragmentCredipayBillBinding
import navigation.ActivityNavigator
import app.util3.AppUtils
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.utils.clickWithTrigger

@AndroidEntryPoint
class CreditPayBillFragment : HiltCreditPayBillFragment() {
    private val viewModelDelegate: CreditBillViewModel by viewModels()
    lateinit var binding: FragmentCredipayBillBinding
    /**
     * Kept parallel with titles: the title at index i labels the page at index i, and both lists
     * are cleared and refilled together on each result.
     */
    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()


    override fun getLayoutView(): View {
        binding = FragmentCredipayBillBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen fetches the bills again and the
        // observer rebuilds every tab.
        viewModelDelegate.getMyBill()
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        AppUtils.logContentSelect("money_view", "flm_myBill")
        binding.creditBillTitleBar.back.setOnClickListener { onBackClicked() }

        binding.creditBillTitleBar.tvRight.clickWithTrigger{
            AppUtils.logContentSelect("money_click","flm_myBill_history")
            // The shell activity receives this fragment's canonical class name and an empty params
            // bundle.
            ActivityNavigator.startActivity(requireActivity(),CreditPayShellActivity::class.java,
                "fragment_class_name" to HistoryCreditBillFragment::class.java.canonicalName,
                "params" to Bundle())
        }


        viewModelDelegate.myBillLiveDataValue().observe(this, EventUnhandledObserver { state ->
            AppUtils.handleSingleSuccess(state) { _, _, data ->
                fragments.clear()
                titles.clear()
                // Both lists were just cleared, so a value other than 0 or 1 leaves the pager with
                // an adapter that has no pages.
                when (data.hasOverdue) {
                    // no overdue bills: one tab per bill
                    0 -> {
                        for (bill in data.billList) {
                            // The repaymentFlag picks the title: 1 uses the due title, any other
                            // value uses the pending title, and the bill's month text fills the
                            // format.
                            titles.add(
                                String.format(
                                    if (bill.repaymentFlag == 1) resources.getString(R.string.due_in_month_title)
                                    else resources.getString(R.string.pending_in_month_title), MonthUtil.getMonthText(
                                        _mActivity, bill.billMonth
                                    )
                                )
                            )
                            // Each bill goes to its own page as a Serializable under the key
                            // "BillData".
                            fragments.add(CreditBillFragment().apply {
                                arguments = Bundle().apply {
                                    putSerializable("BillData", bill)
                                }
                            })
                        }
                    }
                    // overdue: an overdue tab followed by the first bill
                    1 -> {
                        titles.add(resources.getString(R.string.overdue_bills_title))
                        // This branch needs billList to have at least one entry, and only entry 0
                        // gets a tab: with three bills there are two tabs, overdue and the first
                        // bill.
                        titles.add(
                            String.format(
                                if (data.billList[0].repaymentFlag == 1) resources.getString(R.string.due_in_month_title)
                                else resources.getString(R.string.pending_in_month_title), MonthUtil.getMonthText(
                                    _mActivity, data.billList[0].billMonth
                                )
                            )
                        )
                        fragments.add(OverdueBillFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("overdueBill", data.overdueBill)
                            }
                        })
                        fragments.add(CreditBillFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("BillData", data.billList[0])
                            }
                        })
                    }
                    else -> {

                    }
                }


                // A new adapter is set on every result so the pager shows the rebuilt lists;
                // passing false means the TabLayout does not refresh its tabs when the adapter's
                // data changes.
                binding.creditBillVp.adapter = CreditBillAdapter(fragments, titles, childFragmentManager)
                binding.creditBillTb.setupWithViewPager(
                    binding.creditBillVp,
                    false
                )
            }
        })
    }

    private fun onBackClicked() {
        AppUtils.logContentSelect("money_click", "flm_myBill_back")
        // Back closes the whole host activity, not just this fragment.
        _mActivity.finish()
    }
}

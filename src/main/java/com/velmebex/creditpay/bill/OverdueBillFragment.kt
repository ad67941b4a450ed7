/*
 * Displays the overdue bill passed in the fragment arguments as a serialized OverdueBill.
 * getLayoutView must run before onViewPrepared, because it assigns binding, which every later step
 * reads. onViewPrepared registers click handlers through clickWithTrigger(600L): one opens
 * repayment, one toggles the details panel, one opens instalment records with queryType "3", and
 * one builds the penalty dialog. It then fills either the empty-state view or the amount summary
 * and a grouped list adapter.
 */
package com.velmebex.creditpay.bill

import bill.ui.adapter.BillGroupAdapter
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.express.modules.databinding.FragmentOverdueBillLayoutBinding
import com.velmebex.utils.clickWithTrigger
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.bill.bill.data.OverdueBill
import com.velmebex.creditpay.dialog.OverdueDialog
import com.velmebex.creditpay.repayment.RepaymentFragment
import com.velmebex.creditpay.repayment.record.InstalmentRecordFragment
import com.velmebex.express.R
import dagger.hilt.android.AndroidEntryPoint
import app.credit.util.MoneyUtils
import navigation.ActivityNavigator
import app.util3.AppUtils

@AndroidEntryPoint
class OverdueBillFragment : HiltOverdueBillFragment() {

    /**
     * Assigned only in getLayoutView, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOverdueBillLayoutBinding
    private val viewModel: CreditBillViewModel by viewModels()
    var overdueBill: OverdueBill? = null

    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_overdue_bill_layout, null, false)

        // A required child view that is absent fails with its resource name
        // bind looks up every view of the layout and fails if one is missing.
        binding = FragmentOverdueBillLayoutBinding.bind(view)
        return binding.root
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        AppUtils.logContentSelect("money_view", "flm_myBillOverdue")
        // The cast is to a non-null type, so a missing "overdueBill" argument or one of another
        // type throws here. The later overdueBill!! reads rely on this.
        overdueBill = requireArguments().getSerializable("overdueBill") as OverdueBill

        binding.overdueButton.clickWithTrigger(600L) {
            AppUtils.logContentSelect("money_click", "flm_myBillOverdue_repay")
            val bundle = Bundle()
            // The shell activity gets RepaymentFragment's canonical name and an empty params
            // bundle.
            ActivityNavigator.startActivity(
                requireActivity(), CreditPayShellActivity::class.java,
                "fragment_class_name" to RepaymentFragment::class.java.canonicalName,
                "params" to bundle,
            )
        }

        binding.includeOverdue.layoutOverdueDetails.clickWithTrigger(600L) {
            val details = binding.includeOverdue
            // The icon is chosen from the visibility before it is toggled below. A visible panel,
            // which is about to collapse, gets icon_bill_down, and a hidden one gets icon_bill_up.
            details.overdueDetails.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (details.clOverdueBill.visibility == View.VISIBLE)
                    R.drawable.icon_bill_down else R.drawable.icon_bill_up, 0
            )
            // Matching the details text switches the label to collapse. Any other text, including
            // collapse, switches it back to details.
            binding.includeOverdue.overdueDetails.text = resources.getString(
                if (binding.includeOverdue.overdueDetails.text.toString() ==
                    resources.getString(R.string.details)
                )
                    R.string.collapse else R.string.details
            )
            val clOverdueBill = binding.includeOverdue.clOverdueBill
            // The icon, the label and this visibility are each derived separately from current
            // state, so they stay in step only if they start consistent.
            clOverdueBill.visibility =
                if (clOverdueBill.visibility == View.VISIBLE)
                    View.GONE
                else
                    View.VISIBLE
        }

        binding.includeOverdue.tvRepaidBillAmountOverdue.clickWithTrigger(600L) {
            val bundle = Bundle()
            bundle.putString("queryType", "3")
            ActivityNavigator.startActivity(
                requireActivity(), CreditPayShellActivity::class.java,
                "fragment_class_name" to InstalmentRecordFragment::class.java.canonicalName,
                "params" to bundle,
            )
        }

        binding.includeOverdue.overdueAmountExplain.clickWithTrigger(600L) {
            AppUtils.logContentSelect("money_click", "flm_myBillOverdue_fee")
            // penaltyRate passes through MoneyUtils.yuanToFen before it reaches OverdueDialog,
            // which receives the current activity.
            OverdueDialog(_mActivity, MoneyUtils.yuanToFen(overdueBill!!.penaltyRate))
        }

        // A null group list and an empty one both lead to the empty-state view.
        if (overdueBill!!.overdueBillGroups.isNullOrEmpty()) {
            binding.overdueViewEmptyData.root.visibility = View.VISIBLE
            binding.overdueViewRealData.visibility = View.GONE
        } else {
            binding.overdueViewRealData.visibility = View.VISIBLE
            binding.overdueViewEmptyData.root.visibility = View.GONE

            overdueBill?.let { bill ->
                binding.includeOverdue.overdueAmount.text =
                    MoneyUtils.formatCentsLong(bill.payableSurplusTotal)
                // The "%s" is appended after the resource text, so the formatted penalty total
                // always follows the include_overdue_fee string.
                binding.includeOverdue.overdueAmountExplain.text =
                    (getString(R.string.include_overdue_fee) + "%s").format(
                        MoneyUtils.formatCentsLong(bill.penaltySurplusTotal)
                    )
                // overdue_bill_tips is used as a format string that receives overdueDays.
                binding.includeOverdue.overdueExplain.text =
                    getString(R.string.overdue_bill_tips).format(bill.overdueDays)
                // Counts every bill item across all groups
                var billCount = 0
                // This counts items, not groups. For example, groups holding 2 and 3 items display
                // "5" followed by the bill_count_unit text.
                bill.overdueBillGroups.forEach {
                    it.overdueBillItems.forEach {
                        billCount ++
                    }
                }
                binding.overdueBillCount.text = billCount.toString() + getString(R.string.bill_count_unit)

                binding.includeOverdue.tvOverdueBillAmount.text =
                    MoneyUtils.formatCentsLong(bill.payableTotal)
                binding.includeOverdue.tvRepaidBillAmountOverdue.text =
                    MoneyUtils.formatCentsLong(bill.paidTotal)
                binding.includeOverdue.tvInstalledBillAmountOverdue.text =
                    MoneyUtils.formatCentsLong(bill.instalmentTotal)

                // The adapter is created only when groups exist. In the empty-state branch
                // mAdapter stays uninitialized, and reading it would throw.
                mAdapter = BillGroupAdapter(HistoryCreditBillRefreshListener(this), 0.toByte())
                binding.rvOverdue.adapter = mAdapter
                // The adapter gets the groups themselves, while the count above is of items.
                mAdapter.updateData(bill.overdueBillGroups)
            }
        }
    }

    /**
     * Set only in the non-empty branch of onViewPrepared.
     */
    lateinit var mAdapter: BillGroupAdapter

}

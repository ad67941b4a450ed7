package com.velmebex.creditpay.bill

import bill.ui.adapter.BillGroupAdapter
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.u_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import bindings.OverdueDetailViews
import click.setOnSingleClickListener
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.bill.bill.data.OverdueBill
import com.velmebex.creditpay.dialog.OverdueDialog
import com.velmebex.creditpay.repayment.RepaymentFragment
import com.velmebex.creditpay.repayment.record.InstalmentRecordFragment
import com.velmebex.express.R
import dagger.hilt.android.AndroidEntryPoint
import emptyview.EmptyDataViews
import app.credit.util.MoneyUtils
import navigation.ActivityNavigator
import app.util3.AppUtils
import app.imaging.ViewFinder

/**
 * Shows one overdue bill passed in through the "overdueBill" argument. Views are looked up and
 * bound by hand, and the fragment does not load any data itself.
 */
@AndroidEntryPoint
class OverdueBillFragment : HiltOverdueBillFragment() {

    /**
     * Assigned in getLayoutView, which must run before onViewPrepared reads it. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: u_2
    private val viewModel: CreditBillViewModel by viewModels()
    var overdueBill: OverdueBill? = null

    /**
     * Inflates with no parent and without attaching. Every required view is checked, so a layout
     * missing any of them fails at once with the resource name rather than later with a bare null.
     */
    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_overdue_bill_layout, null, false)

        // A required child view that is absent fails with its resource name
        fun missingView(root: View, id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val includeOverdue = ViewFinder.findChildViewById<View>(R.id.include_overdue, view)
            ?: throw missingView(view, R.id.include_overdue)
        // The result is not kept; this call only checks that the view exists.
        ViewFinder.findChildViewById<TextView>(R.id.bill_overdue_status, includeOverdue)
            ?: throw missingView(includeOverdue, R.id.bill_overdue_status)
        val clOverdueBill = ViewFinder.findChildViewById<ConstraintLayout>(R.id.cl_overdue_bill, includeOverdue)
            ?: throw missingView(includeOverdue, R.id.cl_overdue_bill)
        ViewFinder.findChildViewById<TextView>(R.id.current_balance_overdue, includeOverdue)
            ?: throw missingView(includeOverdue, R.id.current_balance_overdue)
        ViewFinder.findChildViewById<ImageView>(R.id.iv_overdue, includeOverdue)
            ?: throw missingView(includeOverdue, R.id.iv_overdue)
        val layoutOverdueDetails =
            ViewFinder.findChildViewById<ConstraintLayout>(R.id.layout_overdue_details, includeOverdue)
                ?: throw missingView(includeOverdue, R.id.layout_overdue_details)
        val overdueAmount = ViewFinder.findChildViewById<TextView>(R.id.overdue_amount, includeOverdue)
            ?: throw missingView(includeOverdue, R.id.overdue_amount)
        val overdueAmountExplain = ViewFinder.findChildViewById<TextView>(R.id.overdue_amount_explain, includeOverdue)
            ?: throw missingView(includeOverdue, R.id.overdue_amount_explain)
        val overdueDetails = ViewFinder.findChildViewById<TextView>(R.id.overdue_details, includeOverdue)
            ?: throw missingView(includeOverdue, R.id.overdue_details)
        val overdueExplain = ViewFinder.findChildViewById<TextView>(R.id.overdue_explain, includeOverdue)
            ?: throw missingView(includeOverdue, R.id.overdue_explain)
        val tvInstalledBillAmountOverdue =
            ViewFinder.findChildViewById<TextView>(R.id.tv_installed_bill_amount_overdue, includeOverdue)
                ?: throw missingView(includeOverdue, R.id.tv_installed_bill_amount_overdue)
        ViewFinder.findChildViewById<TextView>(R.id.tv_installed_bill_overdue, includeOverdue)
            ?: throw missingView(includeOverdue, R.id.tv_installed_bill_overdue)
        ViewFinder.findChildViewById<TextView>(R.id.tv_overdue_bill, includeOverdue)
            ?: throw missingView(includeOverdue, R.id.tv_overdue_bill)
        val tvOverdueBillAmount = ViewFinder.findChildViewById<TextView>(R.id.tv_overdue_bill_amount, includeOverdue)
            ?: throw missingView(includeOverdue, R.id.tv_overdue_bill_amount)
        val tvRepaidBillAmountOverdue =
            ViewFinder.findChildViewById<TextView>(R.id.tv_repaid_bill_amount_overdue, includeOverdue)
                ?: throw missingView(includeOverdue, R.id.tv_repaid_bill_amount_overdue)
        ViewFinder.findChildViewById<TextView>(R.id.tv_repaid_bill_overdue, includeOverdue)
            ?: throw missingView(includeOverdue, R.id.tv_repaid_bill_overdue)
        val viewData1 = ViewFinder.findChildViewById<View>(R.id.view_data_1, includeOverdue)
            ?: throw missingView(includeOverdue, R.id.view_data_1)
        val viewData2 = ViewFinder.findChildViewById<View>(R.id.view_data_2, includeOverdue)
            ?: throw missingView(includeOverdue, R.id.view_data_2)

        val details = OverdueDetailViews()
        details.clOverdueBill = clOverdueBill
        details.layoutOverdueDetails = layoutOverdueDetails
        details.overdueAmount = overdueAmount
        details.overdueAmountExplain = overdueAmountExplain
        details.overdueDetails = overdueDetails
        details.overdueExplain = overdueExplain
        details.tvInstalledBillAmountOverdue = tvInstalledBillAmountOverdue
        details.tvOverdueBillAmount = tvOverdueBillAmount
        details.tvRepaidBillAmountOverdue = tvRepaidBillAmountOverdue
        details.viewData1 = viewData1
        details.viewData2 = viewData2

        ViewFinder.findChildViewById<ConstraintLayout>(R.id.layout_1, view)
            ?: throw missingView(view, R.id.layout_1)
        val overdueBillCount = ViewFinder.findChildViewById<TextView>(R.id.overdue_bill_count, view)
            ?: throw missingView(view, R.id.overdue_bill_count)
        ViewFinder.findChildViewById<TextView>(R.id.overdue_bill_count_txt, view)
            ?: throw missingView(view, R.id.overdue_bill_count_txt)
        val overdueButton = ViewFinder.findChildViewById<Button>(R.id.overdue_button, view)
            ?: throw missingView(view, R.id.overdue_button)
        val emptyDataView = ViewFinder.findChildViewById<View>(R.id.overdue_view_empty_data, view)
            ?: throw missingView(view, R.id.overdue_view_empty_data)
        val emptyData = EmptyDataViews.bind(emptyDataView)
        val realDataLayout = ViewFinder.findChildViewById<ConstraintLayout>(R.id.overdue_view_real_data, view)
            ?: throw missingView(view, R.id.overdue_view_real_data)
        val rvOverdue = ViewFinder.findChildViewById<RecyclerView>(R.id.rv_overdue, view)
            ?: throw missingView(view, R.id.rv_overdue)

        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        binding = u_2(root, details, overdueBillCount, overdueButton, emptyData, realDataLayout, rvOverdue)
        return root
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        AppUtils.logContentSelect("money_view", "flm_myBillOverdue")
        // Throws if the arguments are missing or hold no "overdueBill". After this line
        // overdueBill is non-null, which the !! uses below rely on.
        overdueBill = requireArguments().getSerializable("overdueBill") as OverdueBill

        (binding.c as Button).setOnSingleClickListener(600L) {
            AppUtils.logContentSelect("money_click", "flm_myBillOverdue_repay")
            val bundle = Bundle()
            ActivityNavigator.startActivity(
                requireActivity(), CreditPayShellActivity::class.java,
                "fragment_class_name" to RepaymentFragment::class.java.canonicalName,
                "params" to bundle,
            )
        }

        ((binding.a as OverdueDetailViews).layoutOverdueDetails as ConstraintLayout).setOnSingleClickListener(600L) {
            val details = binding.a as OverdueDetailViews
            (details.overdueDetails as TextView).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if ((details.clOverdueBill as ConstraintLayout).visibility == View.VISIBLE)
                    R.drawable.icon_bill_down else R.drawable.icon_bill_up, 0
            )
            ((binding.a as OverdueDetailViews).overdueDetails as TextView).text = resources.getString(
                if (((binding.a as OverdueDetailViews).overdueDetails as TextView).text.toString() ==
                    resources.getString(R.string.details)
                )
                    R.string.collapse else R.string.details
            )
            val clOverdueBill = (binding.a as OverdueDetailViews).clOverdueBill as ConstraintLayout
            clOverdueBill.visibility =
                if (clOverdueBill.visibility == View.VISIBLE)
                    View.GONE
                else
                    View.VISIBLE
        }

        ((binding.a as OverdueDetailViews).tvRepaidBillAmountOverdue as TextView).setOnSingleClickListener(600L) {
            val bundle = Bundle()
            // The query type is passed as a string, not an int.
            bundle.putString("queryType", "3")
            ActivityNavigator.startActivity(
                requireActivity(), CreditPayShellActivity::class.java,
                "fragment_class_name" to InstalmentRecordFragment::class.java.canonicalName,
                "params" to bundle,
            )
        }

        ((binding.a as OverdueDetailViews).overdueAmountExplain as TextView).setOnSingleClickListener(600L) {
            AppUtils.logContentSelect("money_click", "flm_myBillOverdue_fee")
            OverdueDialog(_mActivity, MoneyUtils.yuanToFen(overdueBill!!.penaltyRate))
        }

        // A null or empty group list shows the empty view and hides the real data layout. In that
        // case the amounts, count and adapter are never set.
        if (overdueBill!!.overdueBillGroups.isNullOrEmpty()) {
            ((binding.d as EmptyDataViews).root as ConstraintLayout).visibility = View.VISIBLE
            (binding.e as ConstraintLayout).visibility = View.GONE
        } else {
            (binding.e as ConstraintLayout).visibility = View.VISIBLE
            ((binding.d as EmptyDataViews).root as ConstraintLayout).visibility = View.GONE

            // Always runs here, because overdueBill was set non-null above.
            overdueBill?.let { bill ->
                ((binding.a as OverdueDetailViews).overdueAmount as TextView).text =
                    MoneyUtils.formatCents(bill.payableSurplusTotal)
                ((binding.a as OverdueDetailViews).overdueAmountExplain as TextView).text =
                    (getString(R.string.include_overdue_fee) + "%s").format(
                        MoneyUtils.formatCents(bill.penaltySurplusTotal)
                    )
                ((binding.a as OverdueDetailViews).overdueExplain as TextView).text =
                    getString(R.string.overdue_bill_tips).format(bill.overdueDays)
                // Counts every bill item across all groups
                var billCount = 0
                // This counts items, not groups. For example, groups holding 2 and 3 items display
                // "5" followed by the bill_count text.
                bill.overdueBillGroups.forEach {
                    it.overdueBillItems.forEach {
                        billCount ++
                    }
                }
                (binding.b as TextView).text = billCount.toString() + getString(R.string.bill_count)

                ((binding.a as OverdueDetailViews).tvOverdueBillAmount as TextView).text =
                    MoneyUtils.formatCents(bill.payableTotal)
                ((binding.a as OverdueDetailViews).tvRepaidBillAmountOverdue as TextView).text =
                    MoneyUtils.formatCents(bill.paidTotal)
                ((binding.a as OverdueDetailViews).tvInstalledBillAmountOverdue as TextView).text =
                    MoneyUtils.formatCents(bill.instalmentTotal)

                // A new adapter is created every time this branch runs. In the empty branch
                // mAdapter stays uninitialized, so any read of it throws.
                mAdapter = BillGroupAdapter(HistoryCreditBillRefreshListener(this), 0.toByte())
                (binding.f_3 as RecyclerView).adapter = mAdapter
                // Data is pushed after the adapter is attached to the RecyclerView.
                mAdapter.updateData(bill.overdueBillGroups)
            }
        }
    }

    /**
     * Initialized only when there is at least one overdue bill group.
     */
    lateinit var mAdapter: BillGroupAdapter

}

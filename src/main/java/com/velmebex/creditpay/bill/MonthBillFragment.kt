/*
 * Shows one monthly credit bill: onResume asks CreditBillViewModel for the details of billId, and
 * the observer registered in onViewPrepared either shows the empty-data view or passes the result
 * to bindBillDetail. bindBillDetail picks the status panel and the action buttons from
 * billViewStatus.code, fills the totals and builds fresh adapters for the consumption groups and
 * the instalment list. The click handlers are set up once in onViewPrepared. They read the shared
 * billId and the cached billDetail, and open repayment, record or instalment screens inside
 * CreditPayShellActivity by passing a fragment class name and a params bundle.
 */
package com.velmebex.creditpay.bill

import bill.ui.adapter.BillGroupAdapter
import bill.ui.adapter.BillItemAdapter
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.velmebex.creditpay.utils.MonthUtil
import com.velmebex.express.modules.databinding.FragmentMonthBillLayoutBinding
import com.velmebex.utils.click
import com.velmebex.utils.clickWithTrigger
import com.velmebex.common.CommonHelper
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.bill.bill.data.CreditBillDetail
import com.velmebex.creditpay.dialog.CreditPayDialog
import com.velmebex.creditpay.dialog.OverdueDialog
import com.velmebex.creditpay.repayment.RepaymentCode711Fragment
import com.velmebex.creditpay.repayment.RepaymentCodeFragment
import com.velmebex.creditpay.repayment.RepaymentFragment
import com.velmebex.creditpay.repayment.instalment.InstalmentCreditFragment
import com.velmebex.creditpay.repayment.record.InstalmentRecordFragment
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import app.credit.util.MoneyUtils
import navigation.ActivityNavigator
import androidx.emoji2.font.TextJoiner
import app.util3.AppUtils

/**
 * 账单详情页
 * */
@AndroidEntryPoint
class MonthBillFragment : HiltMonthBillFragment() {
    /**
     * lateinit, assigned in getLayoutView; every other method reaches the views through it, and
     * reading it before that assignment throws.
     */
    private lateinit var binding: FragmentMonthBillLayoutBinding
    /**
     * Replaced by a new instance on every bindBillDetail call, so it always holds the adapter of
     * the latest result.
     */
    private lateinit var mAdapter: BillGroupAdapter
    /**
     * Only assigned when the bill has a non-empty instalment list, so for other bills it stays
     * uninitialised and is never read.
     */
    private lateinit var mInstalmentListAdapter: BillItemAdapter
    /**
     * Latest result delivered to the observer, kept so the overdue explanation click can read
     * penaltyRate; it stays null until the first result arrives.
     */
    private var billDetail: CreditBillDetail? = null
    /**
     * Starts as an empty string; onViewPrepared replaces it with the "billId" argument, which
     * gives null when arguments exist but lack that key.
     */
    private var billId: String? = ""
    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * along with the fragment.
     */
    private val viewModel: CreditBillViewModel by viewModels()

    override fun getLayoutView(): View {
        // Inflated with no parent and attachToRoot false, so the root is returned detached for the
        // caller to attach.
        val view = layoutInflater.inflate(R.layout.fragment_month_bill_layout, null, false)
        // bind looks up every view of the layout and fails if one is missing.
        binding = FragmentMonthBillLayoutBinding.bind(view)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the repayment, record or instalment screens
        // reloads the figures; the !! throws if billId is null at this point.
        viewModel.getBillDetails(billId!!)
    }

    override fun onViewPrepared(view: View, bundle: Bundle?) {
        AppUtils.logContentSelect("money_view", "flm_billDetail")
        // If arguments is null, billId keeps its initial empty string.
        arguments?.let { billId = it.getString("billId", null) }
        // The fragment itself is the lifecycle owner, and the success callback receives the parsed
        // CreditBillDetail.
        viewModel.billDetailsLiveDataValue().observe(this, EventUnhandledObserver { list ->
            AppUtils.handleSingleSuccess(list) { _, _, result: CreditBillDetail ->
                billDetail = result
                // A billCount of zero or less takes the empty branch, which fills only the title
                // and never calls bindBillDetail.
                if (result.billCount > 0) {
                    binding.monthViewRealData.visibility = View.VISIBLE
                    binding.monthViewEmptyData.root.visibility = View.GONE
                    bindBillDetail(result)
                } else {
                    // In the empty case the title is still built from billMonth, here through
                    // CommonHelper rather than the String.format used in bindBillDetail.
                    CommonHelper.setFormattedText(
                        arrayOf<Any?>(MonthUtil.getYearMonthText(_mActivity, result.billMonth)), 1,
                        getString(R.string.month_bill_details), binding.titleMonthBill.tvTitle
                    )
                    binding.monthViewEmptyData.root.visibility = View.VISIBLE
                    binding.monthViewRealData.visibility = View.GONE
                    binding.monthViewEmptyData.tvCreditEmpty.setText(getString(R.string.no_bills))
                }
            }
        })

        binding.titleMonthBill.back.click {
            AppUtils.logContentSelect("money_click", "flm_billDetail_back")
            // Back finishes the hosting activity instead of popping this fragment.
            _mActivity.finish()
        }

        // 基础信息收起、展开
        binding.clMonthCreditStatus.clSpecificBill.clickWithTrigger(600) {
            // The event name is chosen from the visibility before the toggle: a visible section
            // logs the collapse event, a hidden one logs the detail event.
            AppUtils.logContentSelect("money_click",
                if (binding.clMonthCreditStatus.layoutCollapse.visibility == View.VISIBLE) "flm_billDetail_detail_collapse" else "flm_billDetail_detail")
            // Example: with the section hidden, the arrow becomes the second drawable, the text
            // turns to collapse and the section becomes visible. The next click restores
            // icon_bill_down, the details text and GONE.
            binding.clMonthCreditStatus.tvCollapse.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (binding.clMonthCreditStatus.layoutCollapse.visibility == View.VISIBLE) R.drawable.icon_bill_down else 2131231068, 0
            )

            // The label flips by comparing the displayed text with the details string; any other
            // text, such as the collapse string, switches it back to details.
            binding.clMonthCreditStatus.tvCollapse.text = resources.getString(if (binding.clMonthCreditStatus.tvCollapse.text.toString() == getString(R.string.details)) R.string.collapse else R.string.details)
            binding.clMonthCreditStatus.layoutCollapse.visibility =
                if (binding.clMonthCreditStatus.layoutCollapse.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // Expanding adds content at the end, so the scroll brings the newly opened section
            // into view.
            scrollToBottom()
        }

        // Shares the text, arrow and visibility toggle with the header click. Clicking either keeps
        // them toggled together, since each reads the current state.
        binding.clMonthCreditStatus.tvSpecificBillAmount.clickWithTrigger(600) {
            // Unlike the header click, this logs the same event whether it expands or collapses
            // the section.
            AppUtils.logContentSelect("money_click", "flm_billDetail_detail_all")
            binding.clMonthCreditStatus.tvCollapse.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (binding.clMonthCreditStatus.layoutCollapse.visibility == View.VISIBLE) R.drawable.icon_bill_down else 2131231068, 0
            )
            binding.clMonthCreditStatus.tvCollapse.text = resources.getString(if (binding.clMonthCreditStatus.tvCollapse.text.toString() == getString(R.string.details)) R.string.collapse else R.string.details)
            binding.clMonthCreditStatus.layoutCollapse.visibility =
                if (binding.clMonthCreditStatus.layoutCollapse.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            scrollToBottom()
        }

        binding.clMonthCreditStatus.tvRepaidBillAmount.clickWithTrigger(600) {
            AppUtils.logContentSelect("money_click", "flm_billDetail_detail_paid")
            // Opens the record list for this bill, with the id as queryId and the query type fixed
            // to "1".
            ActivityNavigator.startActivity(
                requireActivity(), CreditPayShellActivity::class.java, arrayOf(
                    "fragment_class_name" to InstalmentRecordFragment::class.java.canonicalName,
                    "params" to Bundle().apply {
                        putString("queryId", billId)
                        putString("queryType", "1")
                    }
                )
            )
        }

        binding.layoutMonthBtnOverdue.clickWithTrigger(600) {
            AppUtils.logContentSelect("money_click", "flm_billDetailOverdue_repay")
            // The overdue repay screen gets an empty params bundle, so no bill id is passed to it.
            ActivityNavigator.startActivity(
                requireActivity(), CreditPayShellActivity::class.java, arrayOf(
                    "fragment_class_name" to RepaymentFragment::class.java.canonicalName,
                    "params" to Bundle()
                )
            )
        }
        // 提前还款 (待还款)
        binding.normalMonthBtn.btnPrepay.clickWithTrigger(600) {
            AppUtils.logContentSelect("money_click", "flm_billDetailPending_prepay")
            // The dialog callback gets an int: 0 selects RepaymentCodeFragment and any other value
            // selects RepaymentCode711Fragment. The trailing 0 is passed to the dialog's
            // constructor.
            CreditPayDialog(_mActivity, {
                val fragmentClassName = (if (it == 0) RepaymentCodeFragment::class.java else RepaymentCode711Fragment::class.java).canonicalName
                ActivityNavigator.startActivity(
                    requireActivity(), CreditPayShellActivity::class.java, arrayOf(
                        "fragment_class_name" to fragmentClassName,
                        "params" to Bundle().apply {
                            putString("over_due_flag", "0")
                            putString("billId", billId)
                            putInt("billType", 1)
                        }
                    )
                )
            }, 0)
        }

        binding.normalMonthBtn.btnRepaymentNow.clickWithTrigger(600) {
            AppUtils.logContentSelect("money_click", "flm_billDetailDue_repay")
            // Opens the same dialog with the same params as the prepay button; only the logged
            // event differs.
            CreditPayDialog(_mActivity, {
                val fragmentClassName = (if (it == 0) RepaymentCodeFragment::class.java else RepaymentCode711Fragment::class.java).canonicalName
                ActivityNavigator.startActivity(
                    requireActivity(), CreditPayShellActivity::class.java, arrayOf(
                        "fragment_class_name" to fragmentClassName,
                        "params" to Bundle().apply {
                            putString("over_due_flag", "0")
                            putString("billId", billId)
                            putInt("billType", 1)
                        }
                    )
                )
            }, 0)
        }

        binding.normalMonthBtn.btnInstallment.clickWithTrigger(600) {// 申请分期
            AppUtils.logContentSelect("money_click", "flm_billDetailDue_install")
            ActivityNavigator.startActivity(
                requireActivity(), CreditPayShellActivity::class.java, arrayOf(
                    "fragment_class_name" to InstalmentCreditFragment::class.java.canonicalName,
                    "params" to Bundle().apply {
                        // The instalment screen receives the id under the key "bill_id", while the
                        // repayment screens read "billId".
                        putString("bill_id", billId)
                    }
                )
            )
        }

        // 点击逾期，弹窗显示【详情】
        binding.clMonthCreditStatus.billStatusOverdue.overdueAmountExplain.clickWithTrigger(600) {
            // billDetail is only set once a result has arrived, so the !! throws if this is tapped
            // before that.
            val billDetail = this.billDetail!!
            // A missing penaltyRate is treated as "0" before MoneyUtils.yuanToFen converts it for
            // the dialog.
            val penaltyRate = MoneyUtils.yuanToFen(billDetail.penaltyRate ?: "0")
            OverdueDialog(_mActivity, penaltyRate)
        }

        binding.clMonthCreditStatus.tvInstalledBillAmount.clickWithTrigger(600) {
        }
    }

    private fun scrollToBottom() {
        // Posted to the view's message queue, so the scroll runs after the current click or bind
        // has finished and the new visibility has been laid out.
        binding.svBillContent.post {
            binding.svBillContent.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * 绑定账单详情📑
     * */
    private fun bindBillDetail(result: CreditBillDetail) {
        // The title inserts the year-month text of billMonth into the month_bill_details format
        // string.
        binding.titleMonthBill.tvTitle.setText(String.format(getString(R.string.month_bill_details), MonthUtil.getYearMonthText(_mActivity, result.billMonth)))
        // Each branch shows exactly one of the four status panels and hides the other three. Codes
        // not listed here change no panel or button and leave them as previously set.
        when (result.billViewStatus.code) {
            5 -> {// 【逾期】
                AppUtils.logContentSelect("money_view", "flm_billDetailOverdue")
                binding.clMonthCreditStatus.billStatusPayIng.root.visibility = View.GONE
                binding.clMonthCreditStatus.billStatusPayoff.root.visibility = View.GONE
                binding.clMonthCreditStatus.billStatusPeriod.root.visibility = View.GONE
                binding.clMonthCreditStatus.billStatusOverdue.root.visibility = View.VISIBLE
                // The overdue headline shows payableSurplusTotal; the explanation line below
                // appends penaltySurplusTotal to the include_overdue_fee text.
                binding.clMonthCreditStatus.billStatusOverdue.overdueAmount.setText(MoneyUtils.formatCentsLong(result.payableSurplusTotal))
                CommonHelper.setFormattedText(
                    arrayOf<Any?>(MoneyUtils.formatCentsLong(result.penaltySurplusTotal)), 1,
                    TextJoiner.join(getString(R.string.include_overdue_fee), "%s"),
                    binding.clMonthCreditStatus.billStatusOverdue.overdueAmountExplain
                )
                // The overdue tip inserts overdueDays into the overdue_bill_tips format.
                CommonHelper.setFormattedText(
                    arrayOf<Any?>(result.overdueDays), 1,
                    getString(R.string.overdue_bill_tips), binding.clMonthCreditStatus.billStatusOverdue.overdueExplain
                )

                binding.clMonthCreditStatus.tvSpecificBill.setText(getString(R.string.total_overdue_bill))
                // Overdue shows the button area but swaps the normal button row for the single
                // overdue repay button.
                binding.layoutMonthBtn.visibility = View.VISIBLE
                binding.layoutMonthBtnOverdue.visibility = View.VISIBLE
                binding.normalMonthBtn.root.visibility = View.GONE

                binding.clMonthCreditStatus.monthGroup.visibility = View.GONE
            }

            2 -> {// 【待还款】
                AppUtils.logContentSelect("money_view", "flm_billDetailPending")
                binding.clMonthCreditStatus.billStatusPayIng.root.visibility = View.VISIBLE
                binding.clMonthCreditStatus.billStatusPayoff.root.visibility = View.GONE
                binding.clMonthCreditStatus.billStatusPeriod.root.visibility = View.GONE
                binding.clMonthCreditStatus.billStatusOverdue.root.visibility = View.GONE
                binding.clMonthCreditStatus.billStatusPayIng.tvBillStatus.visibility = View.VISIBLE
                // Only the pending state shows the status label, using the description supplied
                // with the status code.
                binding.clMonthCreditStatus.billStatusPayIng.tvBillStatus.text = result.billViewStatus.description
                binding.clMonthCreditStatus.billStatusPayIng.tvBillAmount.setText(MoneyUtils.formatCentsLong(result.payableSurplusTotal))
                CommonHelper.setFormattedText(
                    arrayOf<Any?>(MonthUtil.getDateText(_mActivity, result.lastRepaymentDay)), 1,
                    getString(R.string.due_date), binding.clMonthCreditStatus.billStatusPayIng.tvDueDate
                )
                CommonHelper.setFormattedText(
                    arrayOf<Any?>(MonthUtil.getMonthText(_mActivity, result.billMonth)), 1,
                    getString(R.string.month_bills), binding.clMonthCreditStatus.tvSpecificBill
                )

                binding.layoutMonthBtn.visibility = View.VISIBLE
                binding.layoutMonthBtnOverdue.visibility = View.GONE
                binding.normalMonthBtn.root.visibility = View.VISIBLE
                // Prepay is offered only while something remains payable; for example, a
                // payableSurplusTotal of 0 hides it and leaves the row empty.
                binding.normalMonthBtn.btnPrepay.setVisibility(if (result.payableSurplusTotal > 0) View.VISIBLE else View.GONE)
                binding.normalMonthBtn.btnRepaymentNow.visibility = View.GONE
                binding.normalMonthBtn.btnInstallment.visibility = View.GONE
            }

            3 -> {// 【到期】
                AppUtils.logContentSelect("money_view", "flm_billDetailDue")
                binding.clMonthCreditStatus.billStatusPayIng.root.visibility = View.VISIBLE
                binding.clMonthCreditStatus.billStatusPayoff.root.visibility = View.GONE
                binding.clMonthCreditStatus.billStatusPeriod.root.visibility = View.GONE
                binding.clMonthCreditStatus.billStatusOverdue.root.visibility = View.GONE
                binding.clMonthCreditStatus.billStatusPayIng.tvBillStatus.visibility = View.GONE
                binding.clMonthCreditStatus.billStatusPayIng.tvBillAmount.setText(MoneyUtils.formatCentsLong(result.payableSurplusTotal))
                CommonHelper.setFormattedText(
                    arrayOf<Any?>(MonthUtil.getDateText(_mActivity, result.lastRepaymentDay)), 1,
                    getString(R.string.due_date), binding.clMonthCreditStatus.billStatusPayIng.tvDueDate
                )
                CommonHelper.setFormattedText(
                    arrayOf<Any?>(MonthUtil.getMonthText(_mActivity, result.billMonth)), 1,
                    getString(R.string.month_bills), binding.clMonthCreditStatus.tvSpecificBill
                )

                // The due state offers immediate repayment and instalment, but not prepay.
                binding.layoutMonthBtn.visibility = View.VISIBLE
                binding.layoutMonthBtnOverdue.visibility = View.GONE
                binding.normalMonthBtn.root.visibility = View.VISIBLE
                binding.normalMonthBtn.btnPrepay.visibility = View.GONE
                binding.normalMonthBtn.btnRepaymentNow.visibility = View.VISIBLE
                binding.normalMonthBtn.btnInstallment.visibility = View.VISIBLE
            }

            4 -> {// 【分期中】
                AppUtils.logContentSelect("money_view", "flm_billDetailInstalled")
                binding.clMonthCreditStatus.billStatusPayIng.root.visibility = View.GONE
                binding.clMonthCreditStatus.billStatusPayoff.root.visibility = View.GONE
                binding.clMonthCreditStatus.billStatusPeriod.root.visibility = View.VISIBLE
                binding.clMonthCreditStatus.billStatusOverdue.root.visibility = View.GONE
                CommonHelper.setFormattedText(
                    arrayOf<Any?>(MonthUtil.getMonthText(_mActivity, result.billMonth)), 1,
                    getString(R.string.month_bills), binding.clMonthCreditStatus.tvSpecificBill
                )

                // Bills in instalment offer no actions, so the whole button area is hidden.
                binding.layoutMonthBtn.visibility = View.GONE
            }

            6 -> {// 【已还款】
                AppUtils.logContentSelect("money_view", "flm_billDetailPaid")
                binding.clMonthCreditStatus.billStatusPayIng.root.visibility = View.GONE
                binding.clMonthCreditStatus.billStatusPayoff.root.visibility = View.VISIBLE
                binding.clMonthCreditStatus.billStatusPeriod.root.visibility = View.GONE
                binding.clMonthCreditStatus.billStatusOverdue.root.visibility = View.GONE
                CommonHelper.setFormattedText(
                    arrayOf<Any?>(MonthUtil.getMonthText(_mActivity, result.billMonth)), 1,
                    getString(R.string.month_bills), binding.clMonthCreditStatus.tvSpecificBill
                )

                // Paid bills likewise hide the button area.
                binding.layoutMonthBtn.visibility = View.GONE
            }
        }

        // These totals are filled for every status, including codes without a branch above.
        binding.clMonthCreditStatus.tvSpecificBillAmount.text = MoneyUtils.formatCentsLong(result.payableTotal)
        binding.clMonthCreditStatus.tvRepaidBillAmount.text = MoneyUtils.formatCentsLong(result.paidTotal)
        binding.clMonthCreditStatus.tvInstalledBillAmount.setText(MoneyUtils.formatCentsLong(result.instalmentAmount))
        // The count is joined directly with the suffix string, for example 3 followed by the
        // bill_count_unit text.
        binding.currentBillCount.text = "${result.billCount}${getString(R.string.bill_count_unit)}"
        // The billing cycle is shown as start date, "-", end date, inserted into the record_period
        // format.
        binding.recordPeriod.text = String.format(
            getString(R.string.record_period), TextJoiner.join(
                MonthUtil.getDateText(_mActivity, result.billingCycleDayStart), "-", MonthUtil.getDateText(_mActivity, result.billingCycleDayEnd)
            )
        )

        // The overdue summary appears only for a positive overdueTotal; zero or less hides it.
        if (result.overdueTotal > 0) {
            binding.overdueView.setVisibility(View.VISIBLE)
            binding.bOverdueAmount.setText(MoneyUtils.formatCentsLong(result.overdueTotal))
            binding.bOverdueFee.setText(MoneyUtils.formatCentsLong(result.overduePenaltyTotal))
        } else binding.overdueView.setVisibility(View.GONE)

        // A new group adapter is built on every bind, and its item clicks go to a
        // BillListClickHandler holding this fragment.
        mAdapter = BillGroupAdapter(BillListClickHandler(this))
        binding.rvConsumeDetailsGroups.adapter = mAdapter
        mAdapter.updateData(result.consumeDetailGroups)

        // The instalment adapter shares the same handler type, and the !! below runs only after
        // this null-or-empty check has passed.
        if (!result.instalmentList.isNullOrEmpty()) {
            binding.clInstalmentList.setVisibility(View.VISIBLE)
            mInstalmentListAdapter = BillItemAdapter()
            mInstalmentListAdapter.setOnItemClickListener(BillListClickHandler(this))
            binding.rvInstalmentList.adapter = mInstalmentListAdapter
            mInstalmentListAdapter.updateData(result.instalmentList!!)
        } else {
            binding.clInstalmentList.setVisibility(View.GONE)
        }
        // Scrolls to the end once the bound content has been laid out, matching the toggle
        // handlers.
        scrollToBottom()
    }
}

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
import bindings.BillStatusPayIngBinding
import bindings.FragmentMonthBillBinding
import bindings.MonthBillStatusBinding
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
import app.packages.CommonUtils
import dispatch.ViewDispatcher
import emptyview.EmptyDataBinding
import extensions.DayFormatter
import extensions.click
import extensions.clickWithInterval
import app.dispatch.TaggedHolder
import app.credit.util.MoneyUtils
import navigation.ActivityNavigator
import androidx.emoji2.font.TextJoiner
import app.util3.AppUtils
import app.imaging.ViewFinder

/**
 * 账单详情页
 * */
@AndroidEntryPoint
class MonthBillFragment : HiltMonthBillFragment() {
    /**
     * Assigned in getLayoutView, so every use below assumes that has already run.
     */
    private lateinit var binding: FragmentMonthBillBinding
    private lateinit var mAdapter: BillGroupAdapter
    private lateinit var mInstalmentListAdapter: BillItemAdapter
    /**
     * Holds the last successful result. It stays null until the first one arrives.
     */
    private var billDetail: CreditBillDetail? = null
    private var billId: String? = ""
    private val viewModel: CreditBillViewModel by viewModels()

    /**
     * Inflated without a parent, so the root's own layout params are not applied from a container.
     * Lookups whose result is unused still fail early if that view is missing from the layout.
     */
    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_month_bill_layout, null, false)
        val bOverdueAmount = ViewFinder.findChildViewById(R.id.b_overdue_amount, view) as TextView?
            ?: missingView(view, R.id.b_overdue_amount)
        ViewFinder.findChildViewById(R.id.b_overdue_amount_txt, view) as TextView?
            ?: missingView(view, R.id.b_overdue_amount_txt)
        val bOverdueFee = ViewFinder.findChildViewById(R.id.b_overdue_fee, view) as TextView?
            ?: missingView(view, R.id.b_overdue_fee)
        ViewFinder.findChildViewById(R.id.b_overdue_fee_txt, view) as TextView?
            ?: missingView(view, R.id.b_overdue_fee_txt)
        val bViewSplit = ViewFinder.findChildViewById(R.id.b_view_split, view)
            ?: missingView(view, R.id.b_view_split)
        val clInstalmentList = ViewFinder.findChildViewById(R.id.cl_instalment_list, view) as ConstraintLayout?
            ?: missingView(view, R.id.cl_instalment_list)
        val clMonthCreditStatus = ViewFinder.findChildViewById(R.id.cl_month_credit_status, view)
            ?: missingView(view, R.id.cl_month_credit_status)

        // 账单状态区域
        val billStatusOverdueView = ViewFinder.findChildViewById(R.id.bill_status_overdue, clMonthCreditStatus)
            ?: missingView(clMonthCreditStatus, R.id.bill_status_overdue)
        ViewFinder.findChildViewById(R.id.bill_overdue_status, billStatusOverdueView) as TextView?
            ?: missingView(billStatusOverdueView, R.id.bill_overdue_status)
        ViewFinder.findChildViewById(R.id.current_balance_overdue, billStatusOverdueView) as TextView?
            ?: missingView(billStatusOverdueView, R.id.current_balance_overdue)
        val overdueAmount = ViewFinder.findChildViewById(R.id.overdue_amount, billStatusOverdueView) as TextView?
            ?: missingView(billStatusOverdueView, R.id.overdue_amount)
        val overdueAmountExplain = ViewFinder.findChildViewById(R.id.overdue_amount_explain, billStatusOverdueView) as TextView?
            ?: missingView(billStatusOverdueView, R.id.overdue_amount_explain)
        val overdueExplain = ViewFinder.findChildViewById(R.id.overdue_explain, billStatusOverdueView) as TextView?
            ?: missingView(billStatusOverdueView, R.id.overdue_explain)
        // The overdue block is built from views found one by one rather than through bind, so its
        // root must be a ConstraintLayout.
        val billStatusOverdue = BillStatusPayIngBinding(
            billStatusOverdueView as ConstraintLayout, overdueAmount, overdueAmountExplain, overdueExplain
        )
        val billStatusPayIng = BillStatusPayIngBinding.bind(
            ViewFinder.findChildViewById(R.id.bill_status_pay_ing, clMonthCreditStatus)
                ?: missingView(clMonthCreditStatus, R.id.bill_status_pay_ing)
        )
        val billStatusPayoff = ViewDispatcher.bindPayoff(
            ViewFinder.findChildViewById(R.id.bill_status_payoff, clMonthCreditStatus)
                ?: missingView(clMonthCreditStatus, R.id.bill_status_payoff)
        )
        val billStatusPeriod = TaggedHolder.bindPeriod(
            ViewFinder.findChildViewById(R.id.bill_status_period, clMonthCreditStatus)
                ?: missingView(clMonthCreditStatus, R.id.bill_status_period)
        )
        val clSpecificBill = ViewFinder.findChildViewById(R.id.cl_specific_bill, clMonthCreditStatus) as ConstraintLayout?
            ?: missingView(clMonthCreditStatus, R.id.cl_specific_bill)
        ViewFinder.findChildViewById(R.id.layout_bill_status, clMonthCreditStatus) as ConstraintLayout?
            ?: missingView(clMonthCreditStatus, R.id.layout_bill_status)
        val layoutCollapse = ViewFinder.findChildViewById(R.id.layout_collapse, clMonthCreditStatus) as ConstraintLayout?
            ?: missingView(clMonthCreditStatus, R.id.layout_collapse)
        val monthGroup = ViewFinder.findChildViewById(R.id.month_group, clMonthCreditStatus) as Group?
            ?: missingView(clMonthCreditStatus, R.id.month_group)
        val tvCollapse = ViewFinder.findChildViewById(R.id.tv_collapse, clMonthCreditStatus) as TextView?
            ?: missingView(clMonthCreditStatus, R.id.tv_collapse)
        ViewFinder.findChildViewById(R.id.tv_installed_bill, clMonthCreditStatus) as TextView?
            ?: missingView(clMonthCreditStatus, R.id.tv_installed_bill)
        val tvInstalledBillAmount = ViewFinder.findChildViewById(R.id.tv_installed_bill_amount, clMonthCreditStatus) as TextView?
            ?: missingView(clMonthCreditStatus, R.id.tv_installed_bill_amount)
        ViewFinder.findChildViewById(R.id.tv_repaid_bill, clMonthCreditStatus) as TextView?
            ?: missingView(clMonthCreditStatus, R.id.tv_repaid_bill)
        val tvRepaidBillAmount = ViewFinder.findChildViewById(R.id.tv_repaid_bill_amount, clMonthCreditStatus) as TextView?
            ?: missingView(clMonthCreditStatus, R.id.tv_repaid_bill_amount)
        val tvSpecificBill = ViewFinder.findChildViewById(R.id.tv_specific_bill, clMonthCreditStatus) as TextView?
            ?: missingView(clMonthCreditStatus, R.id.tv_specific_bill)
        val tvSpecificBillAmount = ViewFinder.findChildViewById(R.id.tv_specific_bill_amount, clMonthCreditStatus) as TextView?
            ?: missingView(clMonthCreditStatus, R.id.tv_specific_bill_amount)
        val viewData1 = ViewFinder.findChildViewById(R.id.view_data_1, clMonthCreditStatus)
            ?: missingView(clMonthCreditStatus, R.id.view_data_1)
        val viewData2 = ViewFinder.findChildViewById(R.id.view_data_2, clMonthCreditStatus)
            ?: missingView(clMonthCreditStatus, R.id.view_data_2)
        val monthStatus = MonthBillStatusBinding(
            billStatusOverdue, billStatusPayIng, billStatusPayoff, billStatusPeriod, clSpecificBill,
            layoutCollapse, monthGroup, tvCollapse, tvInstalledBillAmount, tvRepaidBillAmount,
            tvSpecificBill, tvSpecificBillAmount, viewData1, viewData2
        )

        val currentBillCount = ViewFinder.findChildViewById(R.id.current_bill_count, view) as TextView?
            ?: missingView(view, R.id.current_bill_count)
        ViewFinder.findChildViewById(R.id.current_bill_label, view) as TextView?
            ?: missingView(view, R.id.current_bill_label)
        ViewFinder.findChildViewById(R.id.instalment_bill_label, view) as TextView?
            ?: missingView(view, R.id.instalment_bill_label)
        val layoutMonthBtn = ViewFinder.findChildViewById(R.id.layout_month_btn, view) as ConstraintLayout?
            ?: missingView(view, R.id.layout_month_btn)
        val monthBtnOverdue = ViewFinder.findChildViewById(R.id.layout_month_btn_overdue, view) as Button?
            ?: missingView(view, R.id.layout_month_btn_overdue)
        val line = ViewFinder.findChildViewById(com.huawei.hms.scankit.R.id.line, view)
            ?: missingView(view, com.huawei.hms.scankit.R.id.line)
        val monthViewEmptyData = EmptyDataBinding.bind(
            ViewFinder.findChildViewById(R.id.month_view_empty_data, view)
                ?: missingView(view, R.id.month_view_empty_data)
        )
        val monthViewRealData = ViewFinder.findChildViewById(R.id.month_view_real_data, view) as ConstraintLayout?
            ?: missingView(view, R.id.month_view_real_data)
        val normalMonthBtn = BillStatusPayIngBinding.bindMonthButton(
            ViewFinder.findChildViewById(R.id.normal_month_btn, view)
                ?: missingView(view, R.id.normal_month_btn)
        )
        val overdueView = ViewFinder.findChildViewById(R.id.overdue_view, view) as ConstraintLayout?
            ?: missingView(view, R.id.overdue_view)
        val recordPeriod = ViewFinder.findChildViewById(R.id.record_period, view) as TextView?
            ?: missingView(view, R.id.record_period)
        val rvConsumeDetailsGroups = ViewFinder.findChildViewById(R.id.rv_consume_details_groups, view) as RecyclerView?
            ?: missingView(view, R.id.rv_consume_details_groups)
        val rvInstalmentList = ViewFinder.findChildViewById(R.id.rv_instalment_list, view) as RecyclerView?
            ?: missingView(view, R.id.rv_instalment_list)
        val svBillContent = ViewFinder.findChildViewById(R.id.sv_bill_content, view) as NestedScrollView?
            ?: missingView(view, R.id.sv_bill_content)
        val titleMonthBill = ViewFinder.findChildViewById(R.id.title_month_bill, view) as TitleBar?
            ?: missingView(view, R.id.title_month_bill)
        // The layout root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        binding = FragmentMonthBillBinding(
            root, bOverdueAmount, bOverdueFee, bViewSplit, clInstalmentList, monthStatus, currentBillCount,
            layoutMonthBtn, monthBtnOverdue, line, monthViewEmptyData, monthViewRealData, normalMonthBtn,
            overdueView, recordPeriod, rvConsumeDetailsGroups, rvInstalmentList, svBillContent, titleMonthBill
        )
        return root
    }

    /**
     * 布局缺少必需的控件时抛出异常
     * */
    private fun missingView(parent: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including return from the repayment and instalment screens started
        // below, so the bill is fetched again each time. billId must be non-null here: arguments
        // without a "billId" entry set it to null in onViewPrepared.
        viewModel.getBillDetails(billId!!)
    }

    override fun onViewPrepared(view: View, bundle: Bundle?) {
        AppUtils.logContentSelect("money_view", "flm_billDetail")
        // getString with a null default leaves billId null when the key is absent, replacing the
        // empty initial value.
        arguments?.let { billId = it.getString("billId", null) }
        viewModel.billDetailsLiveDataValue().observe(this, EventUnhandledObserver { list ->
            AppUtils.handleSingleSuccess(list) { _, _, result: CreditBillDetail ->
                billDetail = result
                // A count of zero or less shows the empty-state view with only the month title.
                // bindBillDetail is skipped, so the rest of the page keeps its previous content.
                if (result.billCount > 0) {
                    binding.monthViewRealData.visibility = View.VISIBLE
                    binding.monthViewEmptyData.primary.visibility = View.GONE
                    bindBillDetail(result)
                } else {
                    // Argument count 1 matches the single month placeholder in month_bill_details.
                    CommonHelper.setFormattedText(
                        arrayOf<Any?>(CommonUtils.formatMonthYear(_mActivity, result.billMonth)), 1,
                        getString(R.string.month_bill_details), binding.titleMonthBill.tvTitle
                    )
                    binding.monthViewEmptyData.primary.visibility = View.VISIBLE
                    binding.monthViewRealData.visibility = View.GONE
                    binding.monthViewEmptyData.secondary.setText(getString(R.string.no_bills))
                }
            }
        })

        binding.titleMonthBill.back.click {
            AppUtils.logContentSelect("money_click", "flm_billDetail_back")
            // Back finishes the whole host activity, not just this fragment.
            _mActivity.finish()
        }

        // 基础信息收起、展开
        binding.monthStatus.clSpecificBill.clickWithInterval(600) {
            AppUtils.logContentSelect("money_click",
                if (binding.monthStatus.layoutCollapse.visibility == View.VISIBLE) "flm_billDetail_detail_collapse" else "flm_billDetail_detail")
            binding.monthStatus.detailToggle.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (binding.monthStatus.layoutCollapse.visibility == View.VISIBLE) R.drawable.icon_bill_down else 2131231068, 0
            )

            // The label flips by comparing the shown text with the localized details string. Any
            // other text, including the initial layout text if it differs, always switches it to
            // that string.
            binding.monthStatus.detailToggle.text = resources.getString(if (binding.monthStatus.detailToggle.text.toString() == getString(R.string.details)) R.string.collapse else R.string.details)
            // Visibility is flipped independently of the label, so label and section stay in step
            // only while both start in matching states.
            binding.monthStatus.layoutCollapse.visibility =
                if (binding.monthStatus.layoutCollapse.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            scrollToBottom()
        }

        // Shares the text and visibility toggle with the header click. Clicking either keeps the
        // two toggled together, since each reads the current state.
        binding.monthStatus.tvPayableTotal.clickWithInterval(600) {
            AppUtils.logContentSelect("money_click", "flm_billDetail_detail_all")
            binding.monthStatus.detailToggle.text = resources.getString(if (binding.monthStatus.detailToggle.text.toString() == getString(R.string.details)) R.string.collapse else R.string.details)
            binding.monthStatus.layoutCollapse.visibility =
                if (binding.monthStatus.layoutCollapse.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            scrollToBottom()
        }

        binding.monthStatus.tvPaidTotal.clickWithInterval(600) {
            AppUtils.logContentSelect("money_click", "flm_billDetail_detail_paid")
            ActivityNavigator.startActivity(
                requireActivity(), CreditPayShellActivity::class.java, arrayOf(
                    "fragment_class_name" to InstalmentRecordFragment::class.java.canonicalName,
                    "params" to Bundle().apply {
                        // The record screen receives the bill id as "queryId" together with the
                        // fixed type "1".
                        putString("queryId", billId)
                        putString("queryType", "1")
                    }
                )
            )
        }

        binding.monthBtnOverdue.clickWithInterval(600) {
            AppUtils.logContentSelect("money_click", "flm_billDetailOverdue_repay")
            // The overdue repay screen is opened with an empty params bundle, so it gets no bill
            // id from here.
            ActivityNavigator.startActivity(
                requireActivity(), CreditPayShellActivity::class.java, arrayOf(
                    "fragment_class_name" to RepaymentFragment::class.java.canonicalName,
                    "params" to Bundle()
                )
            )
        }
        // 提前还款 (待还款)
        binding.normalMonthBtn.subText.clickWithInterval(600) {
            AppUtils.logContentSelect("money_click", "flm_billDetailPending_prepay")
            CreditPayDialog(_mActivity, {
                // The dialog callback index picks the repayment code screen. 0 opens
                // RepaymentCodeFragment, and any other value opens RepaymentCode711Fragment.
                val fragmentClassName = (if (it == 0) RepaymentCodeFragment::class.java else RepaymentCode711Fragment::class.java).canonicalName
                ActivityNavigator.startActivity(
                    requireActivity(), CreditPayShellActivity::class.java, arrayOf(
                        "fragment_class_name" to fragmentClassName,
                        "params" to Bundle().apply {
                            // Both repay entries pass the same extras, and the code screens
                            // receive the bill id under "billId".
                            putString("over_due_flag", "0")
                            putString("billId", billId)
                            putInt("billType", 1)
                        }
                    )
                )
            }, 0)
        }

        binding.normalMonthBtn.noteText.clickWithInterval(600) {
            AppUtils.logContentSelect("money_click", "flm_billDetailDue_repay")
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

        binding.normalMonthBtn.amount.clickWithInterval(600) {// 申请分期
            AppUtils.logContentSelect("money_click", "flm_billDetailDue_install")
            ActivityNavigator.startActivity(
                requireActivity(), CreditPayShellActivity::class.java, arrayOf(
                    "fragment_class_name" to InstalmentCreditFragment::class.java.canonicalName,
                    "params" to Bundle().apply {
                        // The instalment screen receives the bill id under "bill_id", not
                        // "billId".
                        putString("bill_id", billId)
                    }
                )
            )
        }

        // 点击逾期，弹窗显示【详情】
        binding.monthStatus.billStatusOverdue.subText.clickWithInterval(600) {
            // Requires a successful result to have arrived first. billDetail stays null until the
            // observer stores one.
            val billDetail = this.billDetail!!
            // The rate is converted with MoneyUtils.yuanToFen before it reaches the dialog, so the
            // dialog receives the converted value, not the raw field.
            val penaltyRate = MoneyUtils.yuanToFen(billDetail.penaltyRate)
            OverdueDialog(_mActivity, penaltyRate)
        }

        binding.monthStatus.tvInstalmentAmount.clickWithInterval(600) {
        }
    }

    private fun scrollToBottom() {
        // Posted so the scroll runs after the pending layout pass. An immediate fullScroll would
        // measure the old content height and stop short of newly shown views.
        binding.svBillContent.post {
            binding.svBillContent.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * 绑定账单详情📑
     * */
    private fun bindBillDetail(result: CreditBillDetail) {
        binding.titleMonthBill.tvTitle.setText(String.format(getString(R.string.month_bill_details), CommonUtils.formatMonthYear(_mActivity, result.billMonth)))
        // Only codes 2, 3, 4, 5 and 6 touch the status views. Any other code keeps whatever the
        // layout or a previous bind left visible, because this method runs again after each
        // reload.
        when (result.billViewStatus.code) {
            5 -> {// 【逾期】
                AppUtils.logContentSelect("money_view", "flm_billDetailOverdue")
                binding.monthStatus.billStatusPayIng.root.visibility = View.GONE
                binding.monthStatus.billStatusPayoff.target.visibility = View.GONE
                binding.monthStatus.billStatusPeriod.target.visibility = View.GONE
                binding.monthStatus.billStatusOverdue.root.visibility = View.VISIBLE
                binding.monthStatus.billStatusOverdue.amount.setText(MoneyUtils.formatCents(result.payableSurplusTotal))
                // The penalty total is appended to the include_overdue_fee text through a trailing
                // %s placeholder.
                CommonHelper.setFormattedText(
                    arrayOf<Any?>(MoneyUtils.formatCents(result.penaltySurplusTotal)), 1,
                    TextJoiner.join(getString(R.string.include_overdue_fee), "%s"),
                    binding.monthStatus.billStatusOverdue.subText
                )
                // The overdue day count fills the one placeholder of overdue_bill_tips.
                CommonHelper.setFormattedText(
                    arrayOf<Any?>(result.overdueDays), 1,
                    getString(R.string.overdue_bill_tips), binding.monthStatus.billStatusOverdue.noteText
                )

                binding.monthStatus.tvMonthBills.setText(getString(R.string.total_overdue_bill))
                binding.layoutMonthBtn.visibility = View.VISIBLE
                binding.monthBtnOverdue.visibility = View.VISIBLE
                // Overdue bills use the single overdue repay button instead of the normal button
                // row.
                binding.normalMonthBtn.root.visibility = View.GONE

                // Hides the month summary group for overdue bills only. Other states leave its
                // visibility unchanged.
                binding.monthStatus.monthGroup.visibility = View.GONE
            }

            2 -> {// 【待还款】
                AppUtils.logContentSelect("money_view", "flm_billDetailPending")
                binding.monthStatus.billStatusPayIng.root.visibility = View.VISIBLE
                binding.monthStatus.billStatusPayoff.target.visibility = View.GONE
                binding.monthStatus.billStatusPeriod.target.visibility = View.GONE
                binding.monthStatus.billStatusOverdue.root.visibility = View.GONE
                binding.monthStatus.billStatusPayIng.subText.visibility = View.VISIBLE
                // The pending state shows the status description from the server as the subtitle.
                // The due state hides it.
                binding.monthStatus.billStatusPayIng.subText.text = result.billViewStatus.description
                binding.monthStatus.billStatusPayIng.amount.setText(MoneyUtils.formatCents(result.payableSurplusTotal))
                CommonHelper.setFormattedText(
                    arrayOf<Any?>(CommonUtils.formatMonthDay(_mActivity, result.lastRepaymentDay)), 1,
                    getString(R.string.due_date), binding.monthStatus.billStatusPayIng.noteText
                )
                CommonHelper.setFormattedText(
                    arrayOf<Any?>(CommonUtils.getMonthName(_mActivity, result.billMonth)), 1,
                    getString(R.string.month_bills), binding.monthStatus.tvMonthBills
                )

                binding.layoutMonthBtn.visibility = View.VISIBLE
                binding.monthBtnOverdue.visibility = View.GONE
                binding.normalMonthBtn.root.visibility = View.VISIBLE
                // The prepay entry is shown only while something remains payable. A remaining
                // total of zero or below hides it.
                binding.normalMonthBtn.subText.setVisibility(if (result.payableSurplusTotal > 0) View.VISIBLE else View.GONE)
                // In the pending state only the prepay entry can show. The repay and instalment
                // entries are hidden and become visible only in the due state.
                binding.normalMonthBtn.noteText.visibility = View.GONE
                binding.normalMonthBtn.amount.visibility = View.GONE
            }

            3 -> {// 【到期】
                AppUtils.logContentSelect("money_view", "flm_billDetailDue")
                binding.monthStatus.billStatusPayIng.root.visibility = View.VISIBLE
                binding.monthStatus.billStatusPayoff.target.visibility = View.GONE
                binding.monthStatus.billStatusPeriod.target.visibility = View.GONE
                binding.monthStatus.billStatusOverdue.root.visibility = View.GONE
                binding.monthStatus.billStatusPayIng.subText.visibility = View.GONE
                binding.monthStatus.billStatusPayIng.amount.setText(MoneyUtils.formatCents(result.payableSurplusTotal))
                CommonHelper.setFormattedText(
                    arrayOf<Any?>(result.lastRepaymentDay), 1,
                    getString(R.string.due_date), binding.monthStatus.billStatusPayIng.noteText
                )
                CommonHelper.setFormattedText(
                    arrayOf<Any?>(CommonUtils.getMonthName(_mActivity, result.billMonth)), 1,
                    getString(R.string.month_bills), binding.monthStatus.tvMonthBills
                )

                binding.layoutMonthBtn.visibility = View.VISIBLE
                binding.monthBtnOverdue.visibility = View.GONE
                binding.normalMonthBtn.root.visibility = View.VISIBLE
                binding.normalMonthBtn.subText.visibility = View.GONE
                binding.normalMonthBtn.noteText.visibility = View.VISIBLE
                binding.normalMonthBtn.amount.visibility = View.VISIBLE
            }

            4 -> {// 【分期中】
                AppUtils.logContentSelect("money_view", "flm_billDetailInstalled")
                binding.monthStatus.billStatusPayIng.root.visibility = View.GONE
                binding.monthStatus.billStatusPayoff.target.visibility = View.GONE
                binding.monthStatus.billStatusPeriod.target.visibility = View.VISIBLE
                binding.monthStatus.billStatusOverdue.root.visibility = View.GONE
                CommonHelper.setFormattedText(
                    arrayOf<Any?>(CommonUtils.getMonthName(_mActivity, result.billMonth)), 1,
                    getString(R.string.month_bills), binding.monthStatus.tvMonthBills
                )

                // With the button area gone, the individual button visibilities set by other
                // states no longer matter here.
                binding.layoutMonthBtn.visibility = View.GONE
            }

            6 -> {// 【已还款】
                AppUtils.logContentSelect("money_view", "flm_billDetailPaid")
                binding.monthStatus.billStatusPayIng.root.visibility = View.GONE
                binding.monthStatus.billStatusPayoff.target.visibility = View.VISIBLE
                binding.monthStatus.billStatusPeriod.target.visibility = View.GONE
                binding.monthStatus.billStatusOverdue.root.visibility = View.GONE
                CommonHelper.setFormattedText(
                    arrayOf<Any?>(CommonUtils.getMonthName(_mActivity, result.billMonth)), 1,
                    getString(R.string.month_bills), binding.monthStatus.tvMonthBills
                )

                // The paid state also hides the whole button area.
                binding.layoutMonthBtn.visibility = View.GONE
            }
        }

        binding.monthStatus.tvPayableTotal.text = MoneyUtils.formatCents(result.payableTotal)
        binding.monthStatus.tvPaidTotal.text = MoneyUtils.formatCents(result.paidTotal)
        binding.monthStatus.tvInstalmentAmount.setText(MoneyUtils.formatCents(result.instalmentAmount))
        // The count is joined directly with the suffix string, for example 3 followed by the
        // bill_count text.
        binding.currentBillCount.text = "${result.billCount}${getString(R.string.bill_count)}"
        // Renders the cycle as start-end with both days passed through DayFormatter, then fills
        // the single placeholder of record_period.
        binding.recordPeriod.text = String.format(
            getString(R.string.record_period), TextJoiner.join(
                DayFormatter.format(result.billingCycleDayStart), "-", DayFormatter.format(result.billingCycleDayEnd)
            )
        )

        // The overdue section appears only for a positive overdue total. Zero or less hides it and
        // leaves the amount texts untouched.
        if (result.overdueTotal > 0) {
            binding.overdueView.setVisibility(View.VISIBLE)
            binding.overdueAmount.setText(MoneyUtils.formatCents(result.overdueTotal))
            binding.overduePenaltyTotal.setText(MoneyUtils.formatCents(result.overduePenaltyTotal))
        } else binding.overdueView.setVisibility(View.GONE)

        // A new adapter is created on every bind, so each reload replaces the list rather than
        // appending to it.
        mAdapter = BillGroupAdapter(BillListClickHandler(this))
        binding.rvConsumeDetailsGroups.adapter = mAdapter
        mAdapter.updateData(result.consumeDetailGroups)

        // A null or empty instalment list hides the whole instalment container, and the adapter is
        // not created in that case.
        if (!result.instalmentList.isNullOrEmpty()) {
            mInstalmentListAdapter = BillItemAdapter()
            mInstalmentListAdapter.setOnItemClickListener(BillListClickHandler(this))
            binding.rvInstalmentList.adapter = mInstalmentListAdapter
            // The !! is covered by the isNullOrEmpty check above.
            mInstalmentListAdapter.updateData(result.instalmentList!!)
        } else {
            binding.clInstalmentList.setVisibility(View.GONE)
        }
        scrollToBottom()
    }
}

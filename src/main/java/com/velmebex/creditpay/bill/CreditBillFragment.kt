/*
 * Renders one credit bill taken from the fragment arguments and wires the buttons that lead from
 * it to repayment, instalment and record screens. onViewPrepared reads the BillData, attaches
 * click handlers that log an analytics event and then either open CreditPayDialog or start
 * CreditPayShellActivity with a fragment class name and a Bundle, and finally fills the views,
 * choosing which status card and buttons are visible from billViewStatus.code. Repayment choices
 * from the dialog come back through showRepayment, which reads the same billData field that the
 * handlers use. A bill count of zero swaps the whole content for an empty-state view.
 */
package com.velmebex.creditpay.bill

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.bill.bill.data.BillData
import com.velmebex.creditpay.dialog.CreditPayDialog
import com.velmebex.creditpay.repayment.RepaymentCode711Fragment
import com.velmebex.creditpay.repayment.RepaymentCodeFragment
import com.velmebex.creditpay.repayment.instalment.InstalmentCreditFragment
import com.velmebex.creditpay.repayment.record.InstalmentRecordFragment
import com.velmebex.express.R
import com.velmebex.express.modules.databinding.FragmentBillLayoutBinding

import bill.ui.adapter.BillGroupAdapter
import bill.ui.adapter.BillItemAdapter
import app.credit.util.MoneyUtils
import app.util3.AppUtils
import com.velmebex.creditpay.utils.MonthUtil
import com.velmebex.utils.clickWithTrigger
import navigation.ActivityNavigator

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreditBillFragment : HiltCreditBillFragment() {

    private val viewModel: CreditBillViewModel by viewModels()
    /**
     * Set once at the start of onViewPrepared, before any click handler is attached; the handlers
     * and showRepayment read it later with !!, after that assignment has run.
     */
    private var billData: BillData? = null
    /**
     * Both adapters are created only inside the billCount > 0 branch of onViewPrepared, and
     * mInstalmentListAdapter only when instalmentList has entries, so reading either outside those
     * paths throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BillGroupAdapter
    private lateinit var mInstalmentListAdapter: BillItemAdapter

    /**
     * Assigned only in getLayoutView; every binding access in onViewPrepared and in the click
     * handlers depends on getLayoutView having run first.
     */
    private lateinit var binding: FragmentBillLayoutBinding
    override fun getLayoutView(): View {
        binding = FragmentBillLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(rootView: View, savedInstanceState: Bundle?) {
        // Casting to the non-null BillData type throws if the argument is missing, so callers must
        // always supply a BillData under key BillData; after this line the later !! reads cannot
        // fail.
        billData = requireArguments().getSerializable("BillData") as BillData
        binding.normalMonthBtn.btnPrepay.clickWithTrigger(600L) {
            AppUtils.logContentSelect("money_click", "flm_myBillPending_prepay")
            // The lambda forwards the type picked in the dialog to showRepayment; prepay and
            // repay-now share this path and differ only in the logged event name.
            CreditPayDialog(_mActivity, { type -> showRepayment(type) }, 0)
        }
        //支付方式
        binding.normalMonthBtn.btnRepaymentNow.clickWithTrigger(600L) {
            AppUtils.logContentSelect("money_click", "flm_myBillDue_repay")
            CreditPayDialog(_mActivity, { type -> showRepayment(type) }, 0)
        }
        //分期
        binding.normalMonthBtn.btnInstallment.clickWithTrigger(600L) {
            AppUtils.logContentSelect("money_click", "flm_myBillDue_install")
            // The instalment screen receives the bill id under bill_id, while the record screen
            // below uses queryId and showRepayment uses billId, so a key rename has to be made per
            // destination.
            val bundle = Bundle().apply {
                putString("bill_id", billData!!.billId)
            }
            // CreditPayShellActivity is started with the fragment's canonical class name under
            // fragment_class_name and the Bundle under params; every destination in this class is
            // opened the same way.
            ActivityNavigator.startActivity(
                requireActivity(),
                CreditPayShellActivity::class.java,
                "fragment_class_name" to InstalmentCreditFragment::class.java.canonicalName,
                "params" to bundle
            )
        }
        //展开折叠
        binding.clCreditStatus.layoutCollapse.clickWithTrigger(600L) {
            // Visibility is read before the toggle below, so GONE means the user is expanding and
            // logs flm_myBill_detail, otherwise the collapse event is logged.
            val visibility = binding.clCreditStatus.clSpecificBill.visibility
            AppUtils.logContentSelect(
                "money_click",
                if (visibility == View.GONE) "flm_myBill_detail" else "flm_myBill_detail_collapse"
            )
            val status = binding.clCreditStatus
            // The end drawable is also chosen from the pre-toggle state: a detail block that is
            // currently visible is about to close, so it gets icon_bill_down.
            status.tvCollapse.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (status.clSpecificBill.visibility == View.VISIBLE) R.drawable.icon_bill_down else 2131231068,
                0
            )
            // The label is flipped by comparing its text to the details string, not by checking
            // the visibility; label and block stay matched only if they start matched, since
            // neither step checks the other.
            binding.clCreditStatus.tvCollapse.text = resources.getString(
                if (binding.clCreditStatus.tvCollapse.text.toString() == resources.getString(R.string.details))
                    R.string.collapse else R.string.details
            )
            val specificBill = binding.clCreditStatus.clSpecificBill
            specificBill.visibility = if (specificBill.visibility != View.VISIBLE) View.VISIBLE else View.GONE
            // Posting defers the scroll until after this handler returns, so the scroll runs after
            // the visibility change has been applied.
            binding.svBillContent.post { binding.svBillContent.fullScroll(View.FOCUS_DOWN) }
        }
        // Tapping the payable amount performs the same toggle as the collapse row, only with its
        // own event name; a change to one handler needs the same change in the other to keep them
        // consistent.
        binding.clCreditStatus.tvSpecificBillAmount.clickWithTrigger(600L) {
            AppUtils.logContentSelect("money_click", "flm_myBill_detail_all")
            binding.clCreditStatus.tvCollapse.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (binding.clCreditStatus.clSpecificBill.visibility == View.VISIBLE) R.drawable.icon_bill_down else 2131231068,
                0
            )
            binding.clCreditStatus.tvCollapse.text = resources.getString(
                if (binding.clCreditStatus.tvCollapse.text.toString() == resources.getString(R.string.details))
                    R.string.collapse else R.string.details
            )
            val specificBill = binding.clCreditStatus.clSpecificBill
            specificBill.visibility = if (specificBill.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.svBillContent.post { binding.svBillContent.fullScroll(View.FOCUS_DOWN) }
        }
        //分期记录
        binding.clCreditStatus.tvRepaidBillAmount.clickWithTrigger(600L) {
            AppUtils.logContentSelect("money_click", "flm_myBill_detail_paid")
            // Opens the instalment record list for this bill; queryType is sent as the string 1,
            // not as an Int.
            val bundle = Bundle().apply {
                putString("queryId", billData!!.billId)
                putString("queryType", "1")
            }
            ActivityNavigator.startActivity(
                requireActivity(),
                CreditPayShellActivity::class.java,
                "fragment_class_name" to InstalmentRecordFragment::class.java.canonicalName,
                "params" to bundle
            )
        }
        // Only a positive billCount shows the real bill; zero or a negative count falls through to
        // the empty view in the else branch.
        if (billData!!.billCount > 0) {
            binding.viewRealData.visibility = View.VISIBLE
            binding.viewEmptyData.root.visibility = View.GONE
            // billData is already non-null here, so this let always runs and only shortens access
            // to the fields.
            billData?.let {
                binding.clCreditStatus.billStatusPayIng.tvBillAmount.text =
                    MoneyUtils.formatCentsLong(it.payableSurplusTotal)
                binding.clCreditStatus.billStatusPayIng.tvDueDate.text =
                    String.format(
                        resources.getString(R.string.due_date),
                        MonthUtil.getDateText(_mActivity, it.lastRepaymentDay)
                    )
                binding.clCreditStatus.tvSpecificBill.text =
                    String.format(
                        resources.getString(R.string.month_bills),
                        MonthUtil.getMonthText(_mActivity, it.billMonth)
                    )
                binding.clCreditStatus.tvSpecificBillAmount.text =
                    MoneyUtils.formatCentsLong(it.payableTotal)
                binding.clCreditStatus.tvRepaidBillAmount.text =
                    MoneyUtils.formatCentsLong(it.paidTotal)
                binding.clCreditStatus.tvInstalledBillAmount.text =
                    MoneyUtils.formatCentsLong(it.instalmentAmount)
                // The count is joined directly to the suffix string, e.g. 3 followed by the
                // bill_count_unit text.
                binding.currentBillCount.text =
                    it.billCount.toString() + resources.getString(R.string.bill_count_unit)
                // Start and end cycle dates are joined with a hyphen into one argument, e.g. date
                // texts A and B become A-B inside the record_period pattern.
                binding.recordPeriod.text =
                    String.format(
                        resources.getString(R.string.record_period),
                        "${MonthUtil.getDateText(_mActivity, it.billingCycleDayStart)}-${MonthUtil.getDateText(_mActivity, it.billingCycleDayEnd)}"
                    )
                // Only codes 2, 3, 4 and 6 are handled; any other code logs no view event and
                // leaves the status cards and payment buttons as they already are.
                when (it.billViewStatus.code) {
                    2 -> {
                        //待出账
                        AppUtils.logContentSelect("money_view", "flm_myBillPending")
                        binding.clCreditStatus.billStatusPayIng.root.visibility = View.VISIBLE
                        binding.clCreditStatus.billStatusPayoff.root.visibility = View.GONE
                        binding.clCreditStatus.billStatusPeriod.root.visibility = View.GONE
                        binding.clCreditStatus.billStatusPayIng.tvBillStatus.visibility = View.VISIBLE
                        binding.clCreditStatus.billStatusPayIng.tvBillStatus.text = it.billViewStatus.description
                        binding.clCreditBtnPayment.visibility = View.VISIBLE
                        // Prepay shows only when something remains payable: a payableSurplusTotal
                        // of 0 or less hides it, while 1 or more shows it.
                        binding.normalMonthBtn.btnPrepay.visibility =
                            if (it.payableSurplusTotal <= 0L) View.GONE else View.VISIBLE
                        binding.normalMonthBtn.btnRepaymentNow.visibility =
                            View.GONE
                        binding.normalMonthBtn.btnInstallment.visibility =
                            View.GONE
                    }

                    3 -> {
                        //带还款
                        AppUtils.logContentSelect("money_view", "flm_myBillDue")
                        binding.clCreditStatus.billStatusPayIng.root.visibility = View.VISIBLE
                        binding.clCreditStatus.billStatusPayoff.root.visibility = View.GONE
                        binding.clCreditStatus.billStatusPeriod.root.visibility = View.GONE
                        binding.clCreditStatus.billStatusPayIng.tvBillStatus.visibility = View.GONE
                        binding.clCreditBtnPayment.visibility = View.VISIBLE
                        binding.normalMonthBtn.btnPrepay.visibility =
                            View.GONE
                        binding.normalMonthBtn.btnRepaymentNow.visibility =
                            View.VISIBLE
                        // Instalment is offered only when showInstalmentButton equals exactly 1; 0
                        // or any other value hides it.
                        binding.normalMonthBtn.btnInstallment.visibility =
                            if (it.showInstalmentButton != 1) View.GONE else View.VISIBLE
                    }
                    6 -> {
                        //已全额还款
                        AppUtils.logContentSelect("money_view", "flm_myBillPayoff")
                        binding.clCreditStatus.billStatusPayIng.root.visibility = View.GONE
                        binding.clCreditStatus.billStatusPayoff.root.visibility = View.VISIBLE
                        binding.clCreditStatus.billStatusPeriod.root.visibility = View.GONE
                        // Paid-off and instalment states hide the whole payment button container,
                        // so the individual button visibilities are left unset in these branches.
                        binding.clCreditBtnPayment.visibility = View.GONE
                    }
                    4 -> {
                        //已分期
                        AppUtils.logContentSelect("money_view", "flm_myBillInstalled")
                        binding.clCreditStatus.billStatusPayIng.root.visibility = View.GONE
                        binding.clCreditStatus.billStatusPayoff.root.visibility = View.GONE
                        binding.clCreditStatus.billStatusPeriod.root.visibility = View.VISIBLE
                        binding.clCreditBtnPayment.visibility = View.GONE
                    }
                }
                // A new adapter and click listener are built each time this method runs, and
                // consumeDetailGroups is passed even when it is empty.
                mAdapter = BillGroupAdapter(CreditBillItemClickListener(this@CreditBillFragment))
                binding.rvConsumeDetailsGroups.adapter = mAdapter
                mAdapter.updateData(it.consumeDetailGroups)
                // A null or empty instalment list hides the section and skips creating
                // mInstalmentListAdapter; the non-empty branch never sets clInstalmentList
                // visible, so it relies on the visibility the view already has.
                if (it.instalmentList.isNullOrEmpty()) {
                    binding.clInstalmentList.visibility = View.GONE
                } else {
                    mInstalmentListAdapter = BillItemAdapter()
                    mInstalmentListAdapter.setOnItemClickListener(CreditBillItemClickListener(this@CreditBillFragment))
                    binding.rvInstalmentList.adapter = mInstalmentListAdapter
                    mInstalmentListAdapter.updateData(it.instalmentList)
                }
            }
        } else {
            binding.viewRealData.visibility = View.GONE
            binding.viewEmptyData.root.visibility = View.VISIBLE
            binding.viewEmptyData.tvCreditEmpty.text = resources.getString(R.string.no_bills)
        }
    }

    /**
     * A type of 0 from the dialog selects RepaymentCodeFragment and any other value selects
     * RepaymentCode711Fragment; both get the same bundle, with over_due_flag as the string 0 and
     * billType as the Int 1.
     */
    private fun showRepayment(type: Int) {
        val fragmentClassName = if (type == 0) {
            RepaymentCodeFragment::class.java.canonicalName
        } else {
            RepaymentCode711Fragment::class.java.canonicalName
        }
        val bundle = Bundle().apply {
            putString("over_due_flag", "0")
            putString("billId", billData!!.billId)
            putInt("billType", 1)
        }
        ActivityNavigator.startActivity(
            requireActivity(),
            CreditPayShellActivity::class.java,
            "fragment_class_name" to fragmentClassName,
            "params" to bundle
        )
    }
}

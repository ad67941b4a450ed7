/*
 * Shows the early payoff amounts for one instalment bill and lets the user confirm the payoff.
 * When the view is prepared, the fragment reads the bill id, bill type and overdue flag from its
 * arguments, then observes the view model's result and wires the buttons. Only after that does it
 * ask the view model to load the early repayment. The loaded data fills four amount views.
 * Confirming opens a dialog, and the user's choice there decides which repayment-code fragment the
 * shell activity hosts; the same three argument values are passed on to it.
 */
package com.velmebex.creditpay.repayment.instalment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.velmebex.utils.click
import com.velmebex.utils.clickWithTrigger
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.dialog.CreditPayDialog
import com.velmebex.creditpay.repayment.RepaymentCode711Fragment
import com.velmebex.creditpay.repayment.RepaymentCodeFragment
import com.velmebex.creditpay.repayment.RepaymentViewModel
import com.velmebex.creditpay.repayment.repayment.data.EarlyRepayment
import com.velmebex.express.R
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.widget.titlebar.TitleBar
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.modules.databinding.FragmentInstalmentRepaymentLayoutBinding
import app.credit.util.MoneyUtils
import navigation.ActivityNavigator
import org.jetbrains.anko.alert
import app.util3.AppUtils

@AndroidEntryPoint
class InstalmentRepaymentFragment: Hilt_InstalmentRepaymentFragment() {
    private lateinit var binding: FragmentInstalmentRepaymentLayoutBinding
    private val mRepaymentViewModel by viewModels<RepaymentViewModel>()

    var billId: String? = null
    /**
     * Starts at 1, but onViewPrepared replaces it with 2 when arguments exist without a billType
     * key.
     */
    var billType = 1
    /**
     * Assigned only when arguments are present, and it must be set before the confirm dialog's
     * callback reads it.
     */
    lateinit var overdueFlag: String

    private fun getData() {
        // Needs billId from the arguments; a null id throws here before any load starts.
        mRepaymentViewModel.loadEarlyRepayment(billId!!)
    }


    fun initData(data: EarlyRepayment) {
        // Each value is formatted by MoneyUtils.formatCentsLong, which takes a cents amount, and
        // lands in its own text view.
        binding.shouldRepayAmount.text = MoneyUtils.formatCentsLong(data.payableTotal)
        binding.remainingPrincipal.text = MoneyUtils.formatCentsLong(data.surplusPrincipalAmount)
        binding.installmentFee.text = MoneyUtils.formatCentsLong(data.instalmentFee)
        binding.payOffFee.text = MoneyUtils.formatCentsLong(data.earlyRepaymentFee)
    }


    private fun initListener() {
        binding.installmentRepaymentTitle.back.click {
            AppUtils.logContentSelect("money_click", "flm_installPayoff_back")
            _mActivity.finish()
        }
        binding.thinkLater.clickWithTrigger(600L) {
            AppUtils.logContentSelect("money_click", "flm_installPayoff_think")
            _mActivity.finish()
        }

        binding.confirmRepay.clickWithTrigger(600L) {
            AppUtils.logContentSelect("money_click", "flm_installPayoff_confirm")
            CreditPayDialog(_mActivity, {
                // A dialog result of 0 picks RepaymentCodeFragment; any other value picks
                // RepaymentCode711Fragment. The class goes to the shell by canonical name.
                val fragmentClass = if(it == 0) RepaymentCodeFragment::class.java.canonicalName else RepaymentCode711Fragment::class.java.canonicalName
                val fragmentName = Pair("fragment_class_name", fragmentClass)
                val args = Bundle()
                args.putString("over_due_flag", overdueFlag)
                args.putString(InstalmentRepaymentFragment.BILL_ID, billId)
                args.putInt("billType", billType)
                // The shell activity receives the fragment name under "fragment_class_name" and
                // this bundle under "params".
                val params = Pair("params", args)
                ActivityNavigator.startActivity(
                    requireActivity(),
                    CreditPayShellActivity::class.java,
                    arrayOf<Pair<String, Any?>>(fragmentName, params)
                )
            }, 0)
        }
        binding.shouldRepayAmountTxt.clickWithTrigger(600L) {
            AppUtils.logContentSelect("money_click", "flm_installPayoff_amount")
            val message = resources.getString(R.string.repay_all_money_tips)
            // The positive button has an empty action, so this alert only informs the user.
            requireActivity().alert(message, null) {
                positiveButton(R.string.i_know) { }
            }.show()
        }
    }

    override fun getLayoutView(): View? {
        val rootV = layoutInflater.inflate(R.layout.fragment_instalment_repayment_layout, null, false)
        // bind looks up every view of the layout and fails if one is missing.
        binding = FragmentInstalmentRepaymentLayoutBinding.bind(rootV)
        return binding.root
    }

    override fun onViewPrepared(contentView: View?, savedInstanceState: Bundle?) {
        AppUtils.logContentSelect("money_view", "flm_installPayoff")
        arguments?.let {
            billId = it.getString(BILL_ID, null)
            // The default of 2 applies only when arguments exist but lack this key.
            billType = it.getInt("billType", 2)
            overdueFlag = it.getString("over_due_flag", "0")
        }
        // The observer is tied to this fragment's lifecycle. Its success callback hands the
        // EarlyRepayment data to initData.
        mRepaymentViewModel.overdueResult.observe(this, EventUnhandledObserver {
            AppUtils.handleSingleSuccess(it) { _, _, data ->
                initData(data)
            }
        })
        initListener()
        // Called last because the load needs billId from the arguments, and the observer must
        // already be in place to receive the result.
        getData()
    }


    companion object {
        const val BILL_ID = "billId"
    }
}

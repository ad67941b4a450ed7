/*
 * Lets the user enter an amount to repay, then hands it to a repayment-code screen. The view
 * model's result is observed first, and the overdue total is requested at the end of setup. That
 * result is stored in overdueTotal and fills the amount field with the payable surplus. Confirm
 * waits for that total. It then rejects input that parses to null or to zero or less, and any
 * amount above the surplus. Otherwise it opens a dialog whose choice decides which fragment the
 * shell activity hosts.
 */
package com.velmebex.creditpay.repayment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.velmebex.utils.clickWithTrigger
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.dialog.CreditPayDialog
import com.velmebex.creditpay.repayment.repayment.data.OverdueTotal
import com.velmebex.express.R
import com.velmebex.express.modules.databinding.FragmentRepaymentLayoutBinding
import com.velmebex.express.network.result.EventUnhandledObserver
import app.util3.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import app.credit.util.formatCents
import app.credit.util.parseCents
import app.credit.util.toYuanString
import navigation.ActivityNavigator

@AndroidEntryPoint
class RepaymentFragment : Hilt_RepaymentFragment() {
    private val viewModel: RepaymentViewModel by viewModels()
    private lateinit var binding: FragmentRepaymentLayoutBinding
    /**
     * Stays null until the first successful result, so confirm treats it both as a loaded flag and
     * as the upper bound.
     */
    private var overdueTotal: OverdueTotal? = null
    override fun getLayoutView(): View {
        binding = FragmentRepaymentLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        AppUtils.logContentSelect("money_view", "flm_modify")
        viewModel.run {
            repaymentResult.observe(this@RepaymentFragment, EventUnhandledObserver {
                AppUtils.handleSingleSuccess(it) { _, _, result ->
                    overdueTotal = result
                    binding.moneyRepayment.setText(result.payableSurplusTotal.toYuanString())
                    // Moves the cursor to the end of the prefilled amount so that typing continues
                    // after it.
                    binding.moneyRepayment.setSelection(binding.moneyRepayment.text?.length ?: 0)
                }
            })
        }
        binding.confirmRepayment.clickWithTrigger(600L) {
            // Taps made before the total arrives do nothing and show no message.
            overdueTotal ?: return@clickWithTrigger
            val total =
                binding.moneyRepayment.text.toString().parseCents()?.takeIf { it > 0L } ?: run {
                    Toast.makeText(requireActivity(), "请输入还款金额", Toast.LENGTH_SHORT).show()
                    return@clickWithTrigger
                }
            // Only amounts strictly greater than the surplus are rejected, so repaying exactly the
            // surplus passes. With a surplus of 5000 cents, an entry of 5001 shows the maximum
            // message.
            overdueTotal?.takeIf { total > it.payableSurplusTotal }?.run {
                Toast.makeText(
                    requireActivity(),
                    String.format(
                        resources.getString(R.string.max_num_repayment),
                        payableSurplusTotal.formatCents()
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                return@clickWithTrigger
            }
            AppUtils.logContentSelect("money_click", "flm_modify_confirm")
            // Option 0 opens the repayment code page, any other the 7-11 one
            CreditPayDialog(_mActivity, {
                ActivityNavigator.startActivity(
                    requireActivity(),
                    CreditPayShellActivity::class.java,
                    "fragment_class_name" to if (it == 0) RepaymentCodeFragment::class.java.canonicalName else RepaymentCode711Fragment::class.java.canonicalName,
                    "params" to Bundle().apply {
                        // Carries the amount the user entered, in cents, which may be below the
                        // surplus despite the key name.
                        putLong("payableSurplusTotal", total)
                        putString("over_due_flag", "1")
                    }
                )
                // Finishes the host activity after the next screen has been launched.
                _mActivity.finish()
            }, 0)
        }
        binding.repaymentTitleBar.back.clickWithTrigger {
            AppUtils.logContentSelect("money_click", "flm_modify_back")
            _mActivity.finish()
        }
        // Called last, once the observer above is registered.
        viewModel.run { getOverdueTotal() }
    }
}

/*
 * Shows a repayment success sheet for a LatestPayData passed in the fragment arguments.
 * getLayoutView assigns the lateinit binding, so it must run before onViewPrepared, which reads
 * the argument and, only when one is found, wires both buttons and writes the paid amount.
 */
package com.velmebex.creditpay.result

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast
import app.credit.util.toYuanString
import app.util3.AppUtils.logContentSelect
import com.velmebex.creditpay.result.payment.data.LatestPayData
import com.velmebex.express.FcpEntryPoints
import com.velmebex.express.R
import com.velmebex.express.modules.databinding.FragmentRepaymentSueccessLayoutBinding
import com.velmebex.utils.clickWithTrigger
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class RepaymentSuccessFragment: ResultSheetFragmentBase() {

    /**
     * Stays null until onViewPrepared finds a LatestPayData under the success_pay_result key.
     */
    private var payResult: LatestPayData? = null

    private lateinit var binding: FragmentRepaymentSueccessLayoutBinding

    override fun getLayoutView(): View {
        this.binding = FragmentRepaymentSueccessLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        logContentSelect("money_view", "flm_paySuccess")

        if (arguments != null) {
            val payResult = arguments?.getSerializable("success_pay_result")
            // The safe cast turns a value of any other type into null instead of throwing.
            this.payResult = payResult as? LatestPayData
        }
        // With no result the buttons get no listeners and the amount keeps its layout text.
        if (payResult == null) return
        binding.billDetails.clickWithTrigger(600L) {
            Toast.makeText(requireContext(), R.string.fcp_not_support_tips, Toast.LENGTH_SHORT).show()
        }
        binding.returnHome.clickWithTrigger(600L) {
            // The credit pay home opens in its own shell; this page's activity closes.
            EntryPointAccessors.fromApplication(requireContext(), FcpEntryPoints::class.java)
                .fcpForeignApi().start(requireActivity())
            activity?.run {
                _mActivity.finish()
            }
        }
        // Shows the toYuanString amount after a smaller currency sign in the same color; the !!
        // holds because the null case returned above.
        binding.payAmount.text = Html.fromHtml( String.format(
            "<small><font color=#303133>%s</font></small> <font color=#303133>%s</font>",
            "\u0e3f",
            payResult!!.payment_amount.toYuanString()
        ))
    }
}

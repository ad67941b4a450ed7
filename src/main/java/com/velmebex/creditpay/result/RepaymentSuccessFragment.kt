package com.velmebex.creditpay.result

import analytics.logContentSelect
import android.os.Bundle
import android.text.Html
import android.view.View
import clicks.clickWithDebounce
import com.velmebex.creditpay.result.payment.data.LatestPayData
import com.velmebex.express.R
import com.velmebex.express.databinding.FragmentRepaymentSueccessLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import money.toYuanString

@AndroidEntryPoint
class RepaymentSuccessFragment: ResultSheetFragmentBase() {

    private var payResult: LatestPayData? = null

    private lateinit var binding: FragmentRepaymentSueccessLayoutBinding

    override fun getLayoutView(): View {
        this.binding = FragmentRepaymentSueccessLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // Logged before the argument check, so a screen with no payment data is counted too.
        logContentSelect("money_view", "flm_paySuccess")

        if (arguments != null) {
            val payResult = arguments?.getSerializable("success_pay_result")
            this.payResult = payResult as? LatestPayData
        }
        // A missing argument, or one that is not a LatestPayData, leaves both buttons without
        // handlers and the amount blank.
        if (payResult == null) return
        binding.billDetails.clickWithDebounce(600L) {
            showToast(R.string.fcp_not_support_tips)
        }
        binding.returnHome.clickWithDebounce(600L) {
            openFragment(FcpMainFragment.newFragmentEasy { EntryEvent.Home })
            // If activity is null, nothing is finished.
            activity?.run {
                if (this is FcpActivityWrapper) {
                    finish()
                    return@clickWithDebounce
                }
                _mActivity.finish()
            }
        }
        // The currency sign is wrapped in small so it renders smaller than the amount from
        // toYuanString.
        binding.payAmount.text = Html.fromHtml( String.format(
            "<small><font color=#303133>%s</font></small> <font color=#303133>%s</font>",
            "\u0e3f",
            payResult!!.payment_amount.toYuanString()
        ))
    }
}

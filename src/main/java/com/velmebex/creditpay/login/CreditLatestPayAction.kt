/*
 * Handles a latest-payment result by opening the repayment success screen at most once per trade
 * number, using AppProfileStore to remember which trades were already shown.
 */
package com.velmebex.creditpay.login

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.result.RepaymentSuccessFragment
import com.velmebex.creditpay.result.payment.data.LatestPayData
import org.jetbrains.anko.startActivity
import profile.AppProfileStore

class CreditLatestPayAction(private val context: Context) :
    (Int, String?, LatestPayData) -> Unit {
    override fun invoke(code: Int, message: String?, result: LatestPayData) {
        // Results without a trade number do nothing, and the code and message are ignored in every
        // case.
        if (!TextUtils.isEmpty(result.trade_no)) {
            // Show the success page only once per trade
            if (!TextUtils.isEmpty(AppProfileStore.getCustomAppProfile(result.trade_no))) {
                return
            }
            // The trade is recorded before the launch, so any later call with the same trade
            // number returns early at the check above.
            AppProfileStore.addCustomAppProfile(result.trade_no, "true")
            val bundle = Bundle()
            bundle.putSerializable(
                "success_pay_result",
                result
            )
            context.startActivity<CreditPayShellActivity>(
                "fragment_class_name" to RepaymentSuccessFragment::class.java.canonicalName,
                "params" to bundle
            )
        }
    }
}

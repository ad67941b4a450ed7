package com.velmebex.creditpay.authentication

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.creditpay.authentication.credit.data.HomeInfo
import com.velmebex.core.netx.SingleResult

/**
 * A user whose ID card step is already done (step 2 or later, as AuthenticationFragment counts
 * them) is moved on to the personal information page.
 */
internal class HomeInfoResultHandler(private val fragment: FirstStepFragment) : (SingleResult<HomeInfo>) -> Unit {
    override fun invoke(result: SingleResult<HomeInfo>) {
        result.handleSingleSuccess { _, _, homeInfo ->
            if (homeInfo.step >= 2) {
                (fragment.parentFragment as? AuthenticationFragment)?.setCurrentItem(1)
            }
        }
    }
}

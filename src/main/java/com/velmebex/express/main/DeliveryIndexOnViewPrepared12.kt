/*
 * Click handler that builds a CreditPayDialog asking which phone a parcel belongs to, with the
 * current-account and other-phone options, and passes ImageVerifyCodeListener as the callback that
 * receives the Int choice.
 */
package com.velmebex.express.main

import android.widget.TextView
import com.velmebex.creditpay.dialog.CreditPayDialog
import com.velmebex.express.R
import me.yokeyword.fragmentation.SupportActivity

internal class DeliveryIndexOnViewPrepared12(private val `$receiver`: DeliveryIndexFragment) : (TextView) -> Unit {
    override operator fun invoke(it: TextView) {
        // The host activity is cast to SupportActivity, so this throws ClassCastException if the
        // fragment sits in any other activity type.
        CreditPayDialog(
            `$receiver`.requireActivity() as SupportActivity,
            `$receiver`.getString(R.string.select_parcel_belong_phone),
            `$receiver`.getString(R.string.query_current_account_phone),
            `$receiver`.getString(R.string.query_other_phone),
            false,
            ImageVerifyCodeListener(`$receiver`)
        )
    }
}

/*
 * Click handler that reports the SMS receipt event for the current account and then opens
 * ElectronicReceiptActivity, exactly as the listener numbered 14 does.
 */
package com.velmebex.express.main

import android.widget.TextView
import com.velmebex.common.HomeLogReporter
import com.velmebex.common.receipt.ElectronicReceiptActivity
import kotlin.jvm.internal.Lambda
import navigation.ActivityNavigator

internal class MineHomeFragmentInitListener17(private val fragment: MineHomeFragment) :
    Lambda<Unit>(1),
    Function1<TextView, Unit> {
    override fun invoke(v: TextView) {
        // Reporting comes first, so the event is recorded even if navigation throws.
        HomeLogReporter.reportWithAccount("A0502_SMS_receipt", null, null)
        ActivityNavigator.startActivity(fragment.requireActivity(), ElectronicReceiptActivity::class.java, arrayOf())
    }
}

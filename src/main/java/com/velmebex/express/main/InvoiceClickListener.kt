/*
 * Click handler for applying for an invoice: logs the A05001 event, then starts InvoiceActivity
 * with no extras.
 */
package com.velmebex.express.main

import android.widget.TextView
import com.velmebex.common.HomeLogReporter
import com.velmebex.common.invoice.InvoiceActivity
import navigation.ActivityNavigator

/**
 * 点击「申请开票」
 */
internal class InvoiceClickListener(private val fragment: MineHomeFragment) :
    (TextView) -> Unit {
    override fun invoke(it: TextView) {
        HomeLogReporter.reportWithAccount("A05001_Apply_Invoice_Me", null, null)
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        ActivityNavigator.startActivity(fragment.requireActivity(), InvoiceActivity::class.java, emptyArray())
    }
}

/*
 * Click handler for a TextView on the mine home screen that opens FhInvoiceActivity from the
 * fragment's activity with no extras; the clicked view itself is not used.
 */
package com.velmebex.express.main

import android.widget.TextView
import com.velmebex.common.invoice.fh.FhInvoiceActivity
import kotlin.jvm.internal.Lambda
import navigation.ActivityNavigator

internal class MineHomeFragmentInitListener10(private val fragment: MineHomeFragment) :
    Lambda<Unit>(1),
    Function1<TextView, Unit> {
    override fun invoke(v: TextView) {
        // requireActivity throws if the fragment is not attached to an activity when the click
        // arrives.
        ActivityNavigator.startActivity(fragment.requireActivity(), FhInvoiceActivity::class.java, arrayOf())
    }
}

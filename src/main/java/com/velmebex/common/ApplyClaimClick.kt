/*
 * Handles a text click by logging the claim event with account data, then showing sent records in
 * the host main activity.
 */
package com.velmebex.common

import android.widget.TextView
import com.velmebex.express.main.ui.BaseMainActivity

internal class ApplyClaimClick(private val homeFragment: HomeFragment) : Function1<TextView, Unit> {
	override fun invoke(view: TextView) {
		HomeLogReporter.reportWithAccount("A0111_Apply_for_claim", null, null)
		(homeFragment.hostActivity as BaseMainActivity).showSentRecords()
	}
}

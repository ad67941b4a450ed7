/*
 * Passes a successful switch-config result to InvoiceEntryVisibilityCallback, which decides
 * whether the home screen's invoice entry is shown.
 */
package com.velmebex.common

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.express.main.api.SwitchCfgData
import com.velmebex.core.netx.SingleResult
internal class HideConfigObserver(private val homeFragment: HomeFragment) : Function1<SingleResult<SwitchCfgData>, Unit> {
	override fun invoke(result: SingleResult<SwitchCfgData>) {
		result.handleSingleSuccess(InvoiceEntryVisibilityCallback(homeFragment))
	}
}

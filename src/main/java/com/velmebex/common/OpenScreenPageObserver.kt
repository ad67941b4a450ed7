/*
 * Passes a successful open-screen page result to OpenScreenImageCallback, which selects, saves and
 * displays the splash image for this fragment.
 */
package com.velmebex.common

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.common.coupon.OpenScreenPage
import com.velmebex.core.netx.SingleResult
internal class OpenScreenPageObserver(private val homeFragment: HomeFragment) : Function1<SingleResult<OpenScreenPage>, Unit> {
	override fun invoke(result: SingleResult<OpenScreenPage>) {
		result.handleSingleSuccess(OpenScreenImageCallback(homeFragment))
	}
}

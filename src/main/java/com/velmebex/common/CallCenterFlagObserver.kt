/*
 * Observes a boolean result and, on success, opens the chat page through OpenChatCallback, which
 * ignores the boolean itself.
 */
package com.velmebex.common

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
internal class CallCenterFlagObserver(private val homeFragment: HomeFragment) : Function1<SingleResult<Boolean>, Unit> {
	override fun invoke(result: SingleResult<Boolean>) {
		result.handleSingleSuccess(OpenChatCallback(homeFragment))
	}
}

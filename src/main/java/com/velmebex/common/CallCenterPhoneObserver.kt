/*
 * Forwards a successful result of any type to SaveCallCenterPhoneCallback, which stores it as JSON
 * in preferences.
 */
package com.velmebex.common

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
internal object CallCenterPhoneObserver : Function1<SingleResult<Any>, Unit> {
	override fun invoke(result: SingleResult<Any>) {
		result.handleSingleSuccess(SaveCallCenterPhoneCallback)
	}
}

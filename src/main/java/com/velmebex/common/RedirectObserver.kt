/*
 * On success, passes the redirect type to RedirectCallback, which opens the chat page or the
 * BaseURL.fComm page for this fragment.
 */
package com.velmebex.common

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.core.netx.SingleResult
internal class RedirectObserver(private val homeFragment: HomeFragment) : Function1<SingleResult<Int>, Unit> {
	override fun invoke(result: SingleResult<Int>) {
		result.handleSingleSuccess(RedirectCallback(homeFragment))
	}
}

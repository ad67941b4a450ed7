package com.velmebex.common

import callbacks.handleSingleSuccess
import results.SingleResult

internal class HomeFragmentOnViewPrepared26(private val homeFragment: HomeFragment) : Function1<SingleResult<Boolean>, Unit> {
	override fun invoke(result: SingleResult<Boolean>) {
		// Hands the result to the callback that opens the chat page.
		result.handleSingleSuccess(HomeFragmentOnViewPrepared26Callback(homeFragment))
	}
}

/*
 * Success callback that opens the chat web page in FlashWebActivity; the code, message and boolean
 * result are not used.
 */
package com.velmebex.common

import com.velmebex.express.web.FlashWebActivity
import navigation.ActivityNavigator
import app.util4.AppUrlHelper

internal class OpenChatCallback(private val homeFragment: HomeFragment) : Function3<Int, String?, Boolean, Unit> {
	/**
	 * Builds the chat URL by appending "chat" to the user_ui host URL from AppUrlHelper.
	 */
	private fun chatUrl(): String {
		return AppUrlHelper.getHostUrl("user_ui", false) + "chat"
	}

	override fun invoke(code: Int, message: String?, result: Boolean) {
		val webFlag = FlashWebActivity.zero
		val urlPair = Pair("web_param_url", chatUrl())
		val activity = homeFragment.requireActivity()
		ActivityNavigator.startActivity(activity, FlashWebActivity::class.java, *arrayOf(urlPair))
	}
}

/*
 * Routes a successful redirect type to a web page: types 1 and 3 open the chat page, type 2 opens
 * the BaseURL.fComm page, and other values do nothing.
 */
package com.velmebex.common

import android.text.TextUtils
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.core.BaseURL
import com.velmebex.express.utils.SchemeFromUtil
import com.velmebex.express.web.FlashWebActivity
import navigation.ActivityNavigator
import app.util4.AppUrlHelper

internal class RedirectCallback(private val homeFragment: HomeFragment) : Function3<Int, String?, Int, Unit> {
	override fun invoke(code: Int, message: String?, type: Int) {
		when (type) {
			// Types 1 and 3 lead to the same chat page, built the same way as in OpenChatCallback.
			1, 3 -> {
				val webFlag = FlashWebActivity.zero
				val urlPair = Pair("web_param_url", chatUrl())
				val activity = homeFragment.requireActivity()
				ActivityNavigator.startActivity(activity, FlashWebActivity::class.java, *arrayOf(urlPair))
			}

			2 -> {
				val application: ExpressApplication = ExpressApplication.instance!!
				// Only open the page when a call center phone has been stored
				if (TextUtils.isEmpty(SchemeFromUtil(application).callCenterPhone)) {
					// A null or empty stored phone ends the callback without opening any page.
					return
				} else {
					val webFlag = FlashWebActivity.zero
					homeFragment.visibilitySwitch
					// Unlike types 1 and 3, this page URL comes from BaseURL.fComm rather than the
					// user_ui host.
					val urlPair = Pair("web_param_url", BaseURL.fComm())
					val activity = homeFragment.requireActivity()
					ActivityNavigator.startActivity(activity, FlashWebActivity::class.java, *arrayOf(urlPair))
				}
			}
		}
	}

	/**
	 * Same chat URL as OpenChatCallback: the user_ui host URL plus "chat".
	 */
	private fun chatUrl(): String {
		return AppUrlHelper.getHostUrl("user_ui", false) + "chat"
	}
}

/*
 * Maps an operation code to a FlashWebActivity launch whose web_param_url extra is either a chat
 * URL built from the user_ui host or the fragment's visibilitySwitch.FCOMM value; operType is
 * ignored.
 */
package com.velmebex.express.suggestion

import android.text.TextUtils
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.utils.SchemeFromUtil
import com.velmebex.express.web.FlashWebActivity
import app.util4.AppUrlHelper
import navigation.ActivityNavigator

/**
 * 按操作码打开客服聊天页或 FCOMM 页面
 **/
typealias ChatOrSchemeCallback = (operType: Int, operPath: String, operCode: Int) -> Unit

/**
 * Codes other than 1, 2 and 3 fall through the when and do nothing.
 */
fun ChatOrSchemeCallback(fragment: SuggestionFragment): ChatOrSchemeCallback =
    { _: Int, operPath: String, operCode: Int ->
        when (operCode) {
            1 -> ActivityNavigator.startActivity(
                fragment.requireActivity(),
                FlashWebActivity::class.java,
                arrayOf("web_param_url" to "${AppUrlHelper.getHostUrl("user_ui", false)}chat")
            )
            2 -> {
                // Opens FCOMM only when the scheme-from value is non-null and non-empty; if
                // ExpressApplication.instance is unset, the !! throws.
                if (!TextUtils.isEmpty(SchemeFromUtil(ExpressApplication.instance!!).getSchemeFrom())) {
                    ActivityNavigator.startActivity(
                        fragment.requireActivity(),
                        FlashWebActivity::class.java,
                        arrayOf("web_param_url" to fragment.visibilitySwitch.FCOMM)
                    )
                }
            }
            // Code 3 launches the same chat URL as code 1.
            3 -> {
                ActivityNavigator.startActivity(
                    fragment.requireActivity(),
                    FlashWebActivity::class.java,
                    arrayOf("web_param_url" to "${AppUrlHelper.getHostUrl("user_ui", false)}chat")
                )
            }
        }
    }

/*
 * Click handler for the coupon text: logs the A05008 event, then opens the coupon page from the
 * user_ui host with a right-hand button labelled by the user_rule string that links to the
 * coupon-rule page.
 */
package com.velmebex.express.main

import android.widget.TextView
import com.velmebex.common.HomeLogReporter
import com.velmebex.express.R
import com.velmebex.express.utils.openWebPage
import app.util4.AppUrlHelper

/**
 * 优惠券点击事件
 */
internal class CouponClickListener(
    private val fragment: MineHomeFragment
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        HomeLogReporter.reportWithAccount("A05008_my_coupon", null, null)
        // When getActivityOf returns null no page opens, but the event above has already been
        // logged.
        MineHomeFragment.getActivityOf(fragment)?.run {
            val redirectUrl = AppUrlHelper.getHostUrl("user_ui", false) + "coupon"
            val ruleTip = fragment.getString(R.string.user_rule)
            val rulePage = AppUrlHelper.getHostUrl("user_ui", false) + "coupon-rule"
            openWebPage(
                "web_param_url" to redirectUrl,
                "web_param_right_text" to ruleTip,
                "web_param_right_url" to rulePage,
            )
        }
    }
}

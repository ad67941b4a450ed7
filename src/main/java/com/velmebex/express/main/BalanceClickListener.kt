/*
 * Click handler for the balance text: logs the A05006 event with the account, then opens the
 * user_ui host URL plus "my-balance" in a web page, but only when getActivityOf returns an
 * activity.
 */
package com.velmebex.express.main

import android.widget.TextView
import com.velmebex.common.HomeLogReporter
import com.velmebex.express.utils.openWebUrl
import app.util4.AppUrlHelper

/**
 * 余额点击事件
 */
internal class BalanceClickListener(
    private val fragment: MineHomeFragment
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        HomeLogReporter.reportWithAccount("A05006_my_balance", null, null)
        MineHomeFragment.getActivityOf(fragment)?.run {
            val binUrl = AppUrlHelper.getHostUrl("user_ui", false) + "my-balance"
            openWebUrl(binUrl)
        }
    }
}

/*
 * Handles the wallet login result: the returned WalletLogin is saved through flpCacheApi, then the
 * flp_web host page is opened with isApp=true if the fragment has an activity.
 */
package com.velmebex.express.main

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.express.flp.api.WalletLogin
import com.velmebex.express.utils.openWebUrl
import app.util4.AppUrlHelper
import com.velmebex.core.netx.SingleResult
/**
 * 钱包登录结果观察者
 */
internal class WalletLoginObserver(
    private val fragment: MineHomeFragment
) : (SingleResult<WalletLogin>) -> Unit {
    override fun invoke(it: SingleResult<WalletLogin>) {
        it.handleSingleSuccess { _, _, data ->
            // 登陆结果保存
            fragment.flpCacheApi.saveWalletLogin(data)
            // 跳转
            MineHomeFragment.getActivityOf(fragment)?.run {
                // The save has already happened before this point, so it also occurs when no
                // activity is found.
                val url = AppUrlHelper.getHostUrl("flp_web", false) + "?isApp=true"
                openWebUrl(url)
            }
        }
    }
}

/*
 * Implements the credit-pay entry points that other modules call. Each screen call starts
 * CreditPayShellActivity and names the fragment to show under "fragment_class_name". Any arguments
 * go in a Bundle under "params". Login, logout and latest-pay calls go to FcpLogin in coroutines
 * on GlobalScope with the main dispatcher. These methods therefore return at once, and the work is
 * not tied to any caller's lifecycle.
 */
package com.velmebex.creditpay.impl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.velmebex.common.CommonHelper
import com.velmebex.creditpay.CreditPayShellActivity
import com.velmebex.creditpay.api.FcpForeignApi
import com.velmebex.creditpay.api.OpenLoginBody
import com.velmebex.creditpay.dialog.CallPhoneDialog
import com.velmebex.creditpay.login.FcpLogin
import com.velmebex.creditpay.home.CreditPayHomeFragment
import com.velmebex.creditpay.repayment.instalment.SelectInstalmentFragment
import com.velmebex.creditpay.result.ScanResultFragment
import com.velmebex.express.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import navigation.ActivityNavigator

internal class FcpForeignApiImpl : FcpForeignApi() {
    override fun start(context: Context) {
        ActivityNavigator.startActivity(
            context,
            CreditPayShellActivity::class.java,
            Pair("fragment_class_name", CreditPayHomeFragment::class.java.canonicalName)
        )
    }

    /**
     * This method has no body, so calling it does nothing.
     */
    override fun stop() {
    }

    override fun fcpLogin(body: OpenLoginBody) {
        // The caller gets no result or error back, because the coroutine is launched and never
        // awaited.
        GlobalScope.launch(Dispatchers.Main) {
            FcpLogin.fcpLogin(body)
        }
    }

    override fun fcpLogout() {
        GlobalScope.launch(Dispatchers.Main) {
            FcpLogin.fcpLogout()
        }
    }

    override fun creditLatestPay(context: Context) {
        GlobalScope.launch(Dispatchers.Main) {
            FcpLogin.creditLatestPay(context)
        }
    }

    override fun toCallPhoneDialog(context: Activity, phoneNumber: String) {
        // The dialog is only constructed here; nothing else is called on it.
        CallPhoneDialog(context, phoneNumber)
    }

    override fun toFcpScanResult(context: Context, code: Int) {
        ActivityNavigator.startActivity(
            context,
            CreditPayShellActivity::class.java,
            Pair("fragment_class_name", ScanResultFragment::class.java.canonicalName),
            Pair(
                "params",
                Bundle().apply {
                    // The message is the same string resource whatever code is passed.
                    putInt("code", code)
                    putString("message", context.getString(R.string.open_only_white_user))
                }
            )
        )
    }

    /**
     * This opens CreditPayHomeFragment, the same fragment that start uses, with tradeNo passed as
     * a one-entry params bundle.
     */
    override fun toBillDetailed(context: Context, tradeNo: String) {
        ActivityNavigator.startActivity(
            context,
            CreditPayShellActivity::class.java,
            Pair("fragment_class_name", CreditPayHomeFragment::class.java.canonicalName),
            Pair("params", CommonHelper.createBundle("tradeNo", tradeNo))
        )
    }

    /**
     * The caller's bundle is forwarded unchanged as the fragment's params.
     */
    override fun toSelectInstalment(context: Context, paramBundle: Bundle) {
        ActivityNavigator.startActivity(
            context,
            CreditPayShellActivity::class.java,
            Pair("fragment_class_name", SelectInstalmentFragment::class.java.canonicalName),
            Pair("params", paramBundle)
        )
    }
}

/*
 * Forwards FlpForeignApi login, logout and unbind calls to FlpLogin, launching each as a
 * GlobalScope coroutine on the main dispatcher so the caller returns at once.
 */
package com.velmebex.express.flp.api.impl

import android.content.Context
import com.velmebex.express.flp.api.FlpForeignApi
import com.velmebex.express.flp.api.PasswordPaymentInfo
import com.velmebex.express.flp.api.WalletLoginBody
import com.velmebex.express.flp.login.FlpLogin
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FlpForeignApiImpl @Inject constructor() : FlpForeignApi() {

    override fun start(context: Context) {

    }

    override fun stop() {
    }

    override fun openLogin(body: WalletLoginBody) {
        GlobalScope.launch(Dispatchers.Main) {
            FlpLogin.login(body = body)
        }
    }

    override fun openLogout() {
        GlobalScope.launch(Dispatchers.Main) {
            FlpLogin.loginOut()
        }
    }

    override fun unbind(
            bizType: Int,
            passwordInfo: PasswordPaymentInfo,
            onResult: ((Any?) -> Unit)?
    ) {
        // The unbind result reaches the caller only through onResult, which runs on the main
        // thread after FlpLogin.unbind returns; a null callback discards the result.
        GlobalScope.launch(Dispatchers.Main) {
            val result = FlpLogin.unbind(businessType = bizType, accessData = passwordInfo)
            onResult?.invoke(result)
        }
    }
}

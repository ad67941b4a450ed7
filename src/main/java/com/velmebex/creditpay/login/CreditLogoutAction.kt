/*
 * Logs the credit user out by storing a null user and then clearing the saved token.
 */
package com.velmebex.creditpay.login

import com.velmebex.core.app.ExpressApplication

object CreditLogoutAction : () -> Unit {
    override fun invoke() {
        CreditUserDataService(ExpressApplication.instance()).saveUser(null)
        CreditTokenUtil().clearCreditToken()
    }
}

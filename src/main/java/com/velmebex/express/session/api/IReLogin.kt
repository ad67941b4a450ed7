/*
 * Declares re-login and flash money login and logout; reLogin's two flags default to false.
 */
package com.velmebex.express.session.api

interface IReLogin {
    fun reLogin(reLoginCredit: Boolean = false, reLoginWallet: Boolean = false)
    fun flashMoneyLogin(openUserId: String, pin: String)
    fun flashMoneyLogOut()
}

/*
 * On any API error code, hands off to the activity's redirectToLogin.
 */
package com.velmebex.express.main.ui

class RedirectToLoginCallback(private val activity: MainActivity) : (Int) -> Unit {
    override operator fun invoke(apiError: Int) {
        activity.redirectToLogin()
    }
}

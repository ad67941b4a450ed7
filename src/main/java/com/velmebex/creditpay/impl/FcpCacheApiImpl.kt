/*
 * Keeps the credit-pay login state on the device: the token sits in the private
 * "credit_token_file" preferences under "credit_token", while the user object is read and written
 * through CreditUserDataService. clearFcpLogin wipes both stores.
 */
package com.velmebex.creditpay.impl

import android.content.Context
import com.velmebex.core.app.ExpressApplication
import com.velmebex.creditpay.api.FcpCacheApi
import com.velmebex.creditpay.api.OpenLogin
import com.velmebex.creditpay.login.CreditUserDataService

internal class FcpCacheApiImpl : FcpCacheApi {
    override fun getFcpToken(): String? {
        // With no saved token, this returns the empty default rather than null.
        return ExpressApplication.instance!!.getSharedPreferences("credit_token_file", Context.MODE_PRIVATE)
            .getString("credit_token", "")
    }

    override fun getFcpData(): OpenLogin? {
        return CreditUserDataService(ExpressApplication.instance!!).loadUser()
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    override fun saveFcpToken(token: String) {
        ExpressApplication.instance!!.getSharedPreferences("credit_token_file", Context.MODE_PRIVATE).edit()
            .putString("credit_token", token).apply()
    }

    override fun clearFcpLogin() {
        ExpressApplication.instance!!.getSharedPreferences("credit_token_file", Context.MODE_PRIVATE).edit()
            .remove("credit_token").apply()
        // Saving null also clears the user cache shared by all CreditUserDataService instances.
        CreditUserDataService(ExpressApplication.instance!!).saveUser(null)
    }
}

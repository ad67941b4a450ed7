/*
 * Keeps one credit token string in a private SharedPreferences file, opened through the app-wide
 * ExpressApplication instance when the object is constructed. Saving and clearing use apply, so
 * reads see the new value at once while the disk write happens in the background.
 */
package com.velmebex.creditpay.login

import android.content.Context
import android.content.SharedPreferences
import com.velmebex.core.app.ExpressApplication

class CreditTokenUtil {
    private val mSharedPreferences: SharedPreferences

    init {
        val application = ExpressApplication.instance()
        mSharedPreferences = application.getSharedPreferences(CREDIT_TOKEN_FILE, Context.MODE_PRIVATE)
    }

    fun getCreditToken(): String? {
        return mSharedPreferences.getString(CREDIT_TOKEN, "")
    }

    fun clearCreditToken() {
        mSharedPreferences.edit().remove(CREDIT_TOKEN).apply()
    }

    fun saveCreditToken(token: String) {
        mSharedPreferences.edit().putString(CREDIT_TOKEN, token).apply()
    }

    companion object {
        private const val CREDIT_TOKEN_FILE = "credit_token_file"
        private const val CREDIT_TOKEN = "credit_token"
    }
}

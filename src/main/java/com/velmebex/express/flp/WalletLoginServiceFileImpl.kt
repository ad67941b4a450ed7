/*
 * Keeps one wallet login as Gson JSON in a private preferences file, with an in-memory copy that
 * saves update, reads fill lazily and clearing resets.
 */
package com.velmebex.express.flp

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.flp.api.WalletLogin
import com.google.gson.Gson

class WalletLoginServiceFileImpl {

    private val prefs: SharedPreferences =
        ExpressApplication.instance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun saveWalletLogin(walletLogin: WalletLogin?): Boolean {
        cachedWalletLogin = walletLogin

        // commit writes synchronously, so the returned Boolean tells whether the write reached
        // storage.
        return prefs.edit()
            .putString(WALLET_LOGIN_KEY, Gson().toJson(walletLogin))
            .commit()
    }

    fun getWalletLogin(): WalletLogin? {
        cachedWalletLogin?.let {
            return it
        }

        // Reached only on an empty cache, so a stored login is parsed once and then served from
        // memory.
        val walletLoginJson = prefs.getString(WALLET_LOGIN_KEY, null)
        if (!TextUtils.isEmpty(walletLoginJson)) {
            val data = Gson().fromJson(walletLoginJson, WalletLogin::class.java)
            cachedWalletLogin = data
        }

        return cachedWalletLogin
    }

    fun clearWalletLogin() {
        // Removes every key in the file, not just the login, and apply writes in the background.
        prefs.edit().clear().apply()
        cachedWalletLogin = null
    }

    private object InstanceHolder {
        val instance = WalletLoginServiceFileImpl()
    }

    companion object {
        const val PREFS_NAME = "user_flp_file"
        const val WALLET_LOGIN_KEY = "user_flp"
        /**
         * Held in the companion, so every instance shares one cached login.
         */
        private var cachedWalletLogin: WalletLogin? = null

        val instance by lazy { InstanceHolder.instance }
    }
}

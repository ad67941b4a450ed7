/*
 * Serves WalletCacheApi by forwarding save, read and clear to WalletLoginServiceFileImpl.instance,
 * and this class holds no state of its own.
 */
package com.velmebex.express.flp

import com.velmebex.express.flp.api.WalletCacheApi
import com.velmebex.express.flp.api.WalletLogin
import javax.inject.Inject

class WalletCacheApiImpl  @Inject constructor() : WalletCacheApi {

    override fun saveWalletLogin(info: WalletLogin): Boolean {
        return WalletLoginServiceFileImpl.instance.saveWalletLogin(info)
    }

    override fun getWalletLogin(): WalletLogin? {
        return WalletLoginServiceFileImpl.instance.getWalletLogin()
    }

    override fun clearWalletLogin() {
        WalletLoginServiceFileImpl.instance.clearWalletLogin()
    }
}

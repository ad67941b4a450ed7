package com.velmebex.express.flp.api

/**
 * The stored wallet (FLP) login: written after a wallet login, read for its tokens, cleared on logout.
 */
interface WalletCacheApi {

    fun saveWalletLogin(info: WalletLogin): Boolean

    fun getWalletLogin(): WalletLogin?

    fun clearWalletLogin()
}

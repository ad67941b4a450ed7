/*
 * Checks that WalletCacheImpl keeps the wallet login beyond the in-memory copy in
 * FlpLoginStore.walletLogin, and that clearWalletLogin removes both copies. Nulling that field
 * stands in for a fresh process, which forces the next read to come from storage.
 */
package com.velmebex.express.flp

import com.velmebex.core.netx.HandlersApplication
import com.velmebex.express.flp.api.WalletLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class WalletCacheImplTest {

    @Test
    fun walletLoginIsKeptAcrossProcessesAndGoneAfterLogout() {
        val cache = WalletCacheImpl()
        assertTrue(cache.saveWalletLogin(WalletLogin("token-1")))

        // a new process starts with no copy in memory and reads the stored login back
        FlpLoginStore.walletLogin = null
        assertEquals("token-1", cache.getWalletLogin()!!.userToken)

        cache.clearWalletLogin()
        assertNull(cache.getWalletLogin())
        // Dropping the memory copy again proves the logout also removed the stored login, not only
        // the field.
        FlpLoginStore.walletLogin = null
        assertNull(cache.getWalletLogin())
    }
}

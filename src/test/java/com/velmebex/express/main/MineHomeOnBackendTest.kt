package com.velmebex.express.main

import android.content.Intent
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.waitUntil
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.velmebex.creditpay.dialog.CreditPayDialog
import com.velmebex.express.R
import com.beldalio.express.launcher.ShadowUnrootedPhone
import com.beldalio.express.launcher.InMemoryAndroidKeyStore
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.start
import androidx.fragment.app.FragmentActivity
import com.velmebex.common.biology.BiologyKeyStoreHelper
import com.velmebex.common.biology.BiologyVerifyFragment
import com.velmebex.express.web.JavaScriptBridge
import com.velmebex.express.web.WebViewFragment
import config.ConfigManager
import com.beldalio.express.launcher.ShadowFingerPrompt
import com.beldalio.express.launcher.postJson
import org.robolectric.annotation.Config
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.express.flp.api.WalletLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.BackendServer

/** The mine tab on the real app, against the backend replacement on the Develop hosts. */
@RunWith(RobolectricTestRunner::class)
class MineHomeOnBackendTest {

    /** The seed's C user (wallet id FU20001) logged in, on the main tabs with the mine tab shown. */
    private fun mineTab(backend: (BackendServer.Handle) -> Unit = {}, run: (UserMainActivity, MineHomeFragment) -> Unit) {
        AppOnBackend().use {
            backend(it.server)
            val main = it.mainTabs() as UserMainActivity
            main.tabViews[3].performClick()
            run(main, main.mineFragment as MineHomeFragment)
        }
    }

    @Test
    fun theFhInvoiceEntryAndItsTagHideWhenTheBackendSwitchesThemOff() {
        mineTab({ it.store.config.getAsJsonObject("switches").addProperty("MY_FH_INVOICES", 0) }) { _, mine ->
            waitUntil { mine.binding.invoiceHome.visibility == View.GONE }
            assertEquals(View.GONE, mine.binding.invoiceHome.visibility)
            assertEquals(View.GONE, mine.binding.invoiceTag.visibility)
        }
    }

    @Test
    fun onADeviceThatLooksRootedTheWalletEntryWarnsAndLogsInNowhere() {
        // the host's su on the PATH is what RootBeer finds
        mineTab { main, mine ->
            mine.binding.wallet.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val warning = ShadowDialog.getLatestDialog()
            assertTrue(warning is CreditPayDialog && warning.isShowing)
            assertEquals(mine.getString(R.string.root_tips), warning.findViewById<TextView>(R.id.safe_content).text.toString())
            assertNull(mine.flpCacheApi.getWalletLogin())
            assertNull(nextStarted(main, FlashWebActivity::class.java))
        }
    }

    @Test
    @Config(shadows = [ShadowUnrootedPhone::class], instrumentedPackages = ["com.scottyab.rootbeer"]) // the host looks like an unrooted phone
    fun theWalletLoginPastTheChecksIsKeptAndOpensTheWebWallet() {
        mineTab { main, mine ->
            // the device checks pass: the entry logs in with the profile's wallet id and pin
            mine.binding.wallet.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(ShadowDialog.getLatestDialog() !is CreditPayDialog) // no root or safety warning
            var web: Intent? = null
            waitUntil { web = nextStarted(main, FlashWebActivity::class.java); web != null }
            assertTrue(web!!.getStringExtra("web_param_url")!!.endsWith("?isApp=true"))
            assertNotNull(mine.flpCacheApi.getWalletLogin()!!.userToken)
        }
    }

    @Test
    fun withAWalletLoginAPageWhoseLinkHasNoHostStillOpens() {
        mineTab { main, mine ->
            mine.flpCacheApi.saveWalletLogin(WalletLogin("token-1"))
            val page = start(Intent(main, FlashWebActivity::class.java).putExtra("web_param_url", "purse-th.example/help")) as FragmentActivity
            assertEquals(1, allFragments(page).filterIsInstance<WebViewFragment>().size)
        }
    }

    @Test
    @Config(shadows = [ShadowUnrootedPhone::class, ShadowFingerPrompt::class], instrumentedPackages = ["com.scottyab.rootbeer"]) // the host looks like an unrooted phone
    fun theWebWalletBindsThisPhonesFingerprintKeyForLoginOnTheBackend() {
        InMemoryAndroidKeyStore.install() // the phone's keystore
        var server: BackendServer.Handle? = null
        try {
            mineTab({ server = it }) { main, mine ->
                mine.binding.wallet.performClick()
                var web: Intent? = null
                waitUntil { web = nextStarted(main, FlashWebActivity::class.java); web != null }
                val page = start(web!!) as FragmentActivity
                val wallet = allFragments(page).filterIsInstance<WebViewFragment>().single()
                // the web wallet asks for login by fingerprint (bizType 1) through the page's bridge
                JavaScriptBridge(wallet).fle_openBiometricAuth(1, """{"keyVersion":"1","password":"unused for login"}""")
                shadowOf(Looper.getMainLooper()).idle()
                val verify = allFragments(page).filterIsInstance<BiologyVerifyFragment>().single()
                // the key is made in the keystore, the backend opens a binding and the prompt waits for a finger
                waitUntil { ShadowFingerPrompt.waiting() }
                assertTrue(InMemoryAndroidKeyStore.entries.containsKey(BiologyKeyStoreHelper.DEFAULT_KEY_ALIAS))
                ShadowFingerPrompt.touch()
                // the public key is bound: the page closes and the wallet now issues this device login challenges
                val result = { verify.view?.findViewById<TextView>(R.id.tvResult)?.text?.toString() ?: "" }
                waitUntil { !verify.isAdded || result().isNotEmpty() }
                assertEquals("", result())
                val preLogin = postJson("${server!!.baseUrl}/fido/pre-login", """{"openUserId":"FU20001","aaguid":"${ConfigManager.getString("client_id")}"}""")
                assertEquals(200, preLogin.responseCode)
                assertTrue(preLogin.inputStream.reader().readText().contains("\"challenge\""))
            }
        } finally {
            InMemoryAndroidKeyStore.uninstall()
        }
    }
}

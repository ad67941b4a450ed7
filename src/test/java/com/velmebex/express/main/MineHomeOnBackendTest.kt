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
import org.robolectric.annotation.Config
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.web.FlashWebActivity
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
}

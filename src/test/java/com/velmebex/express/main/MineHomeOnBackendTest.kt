package com.velmebex.express.main

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.beldalio.express.launcher.logInOnBackend
import com.beldalio.express.launcher.pointDevelopHostsAt
import com.velmebex.creditpay.dialog.CreditPayDialog
import com.velmebex.express.R
import com.velmebex.express.flp.api.WalletLoginBody
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import com.velmebex.express.web.FlashWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.BackendServer

/** The mine tab on the real app, against the backend replacement on the Develop hosts. */
@RunWith(RobolectricTestRunner::class)
class MineHomeOnBackendTest {

    /** The seed's C user (wallet id FU20001) logged in, on the main tabs with the mine tab shown. */
    private fun mineTab(backend: (BackendServer.Handle) -> Unit = {}, run: (UserMainActivity, MineHomeFragment) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        // a device has an android id, which the request headers carry
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val users = UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))
        val server = BackendServer.start(0)
        try {
            pointDevelopHostsAt(server.baseUrl)
            backend(server)
            users.saveUser(logInOnBackend(server.baseUrl, "user", """{"mobile":"0812345678","password":"demo1234","login_verify_type":2}""", UserData::class.java))
            val main = Robolectric.buildActivity(UserMainActivity::class.java).setup().get()
            main.tabViews[3].performClick()
            run(main, main.mineFragment as MineHomeFragment)
        } finally {
            users.cleanUser()
            server.stop()
        }
    }

    /** The web page the activity started, passing over the tabs' own permission requests. */
    private fun startedWebPage(main: UserMainActivity): Intent? {
        while (true) {
            val intent = shadowOf(main).nextStartedActivity ?: return null
            if (intent.component?.className == FlashWebActivity::class.java.name) return intent
        }
    }

    /** Idles the main looper while the backend answers, until [done] holds or five seconds pass. */
    private fun awaitMain(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theFhInvoiceEntryAndItsTagHideWhenTheBackendSwitchesThemOff() {
        mineTab({ it.store.config.getAsJsonObject("switches").addProperty("MY_FH_INVOICES", 0) }) { _, mine ->
            awaitMain { mine.binding.invoiceHome.visibility == View.GONE }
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
            assertNull(startedWebPage(main))
        }
    }

    @Test
    fun theWalletLoginPastTheChecksIsKeptAndOpensTheWebWallet() {
        mineTab { main, mine ->
            // what the entry asks once the device checks pass
            mine.flpViewModel.openLogin(WalletLoginBody("FU20001", "FPIN20001"))
            var web: Intent? = null
            awaitMain { web = startedWebPage(main); web != null }
            assertTrue(web!!.getStringExtra("web_param_url")!!.endsWith("?isApp=true"))
            assertNotNull(mine.flpCacheApi.getWalletLogin()!!.userToken)
        }
    }
}

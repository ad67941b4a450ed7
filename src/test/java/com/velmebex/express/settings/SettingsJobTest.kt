package com.velmebex.express.settings

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.google.gson.JsonParser
import com.velmebex.common.activity.me.SettingActivity
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.main.MineHomeFragment
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.widget.tabview.UserTabView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings from the app's start (the mine tab's settings entry): privacy consent, account security, about. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    private val backend = AppOnBackend(seed = { server ->
        // the seed user has agreed to all three agreements
        server.store.users.first { it.get("id").asString == "20001" }.add("agreement_list",
            JsonParser.parseString("""["CUSTOMER_SERVICE_INFO","CUSTOMER_BASE_INFO","CUSTOMER_PRIVACY_INFO"]"""))
    })

    @After
    fun tearDown() = backend.close()

    /** The main tabs, and the settings that the mine tab's settings entry opens. */
    private fun settings(): Pair<UserMainActivity, SettingActivity> {
        val main = backend.mainTabs() as UserMainActivity
        main.tabViews[3].performClick()
        (main.mineFragment as MineHomeFragment).binding.settings.performClick()
        val intent = nextStarted(main, SettingActivity::class.java)!!
        return main to Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
    }

    @Test
    fun withdrawingTheBaseInfoConsentTellsTheServerKeepsTheOtherTwoAndRestartsTheMainTabs() {
        val (_, activity) = settings()
        allFragments(activity).filterIsInstance<SettingsFragment>().single().binding.personPrivacyManager.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val privacy = allFragments(activity).filterIsInstance<PrivacyManagerFragment>().single()
        assertTrue(privacy.serviceAgreed && privacy.baseInfoAgreed && privacy.privacyAgreed)
        privacy.requireView().findViewById<android.widget.Switch>(R.id.switch_base).isChecked = false
        privacy.requireView().findViewById<com.velmebex.widget.titlebar.TitleBar>(R.id.titleBar).back.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.update).performClick()

        waitUntil { nextStarted(activity, UserMainActivity::class.java) != null }
        val kept = listOf("CUSTOMER_SERVICE_INFO", "CUSTOMER_PRIVACY_INFO")
        assertEquals(kept, backend.server.store.users.first { it.get("id").asString == "20001" }
            .getAsJsonArray("agreement_list").map { it.asString })
        assertEquals(kept, backend.users.commonUser()!!.profile!!.agreement_list)
    }

    @Test
    fun theAccountSecurityPageShowsThePhoneAndItsDeleteAccountRowOpensTheCancellationPageForThatPhone() {
        val (_, activity) = settings()
        allFragments(activity).filterIsInstance<SettingsFragment>().single().binding.accountSafeSet.performClick()
        val safe = startNext(activity) as UserShellActivity
        val view = allFragments(safe).filterIsInstance<AccountSafeFragment>().single().requireView()
        assertEquals("0812345678", view.findViewById<UserTabView>(R.id.phone_msg).tvMiddle.text.toString())

        view.findViewById<TextView>(R.id.logoff).performClick()
        val page = nextStarted(safe, FlashWebActivity::class.java)!!.getStringExtra("web_param_url")!!
        assertTrue(page, page.endsWith("cancel-reminder?mobile=0812345678"))
    }

    @Test
    fun theAboutRowShowsTheAppsVersion() {
        val (_, activity) = settings()
        allFragments(activity).filterIsInstance<SettingsFragment>().single().binding.aboutFlash.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val about = allFragments(activity).filterIsInstance<AboutFragment>().single()
        assertEquals(about.getString(R.string.flash_version, app.imaging.AppContextHolder.getVersionName()),
            about.binding.flashVersion.text.toString())
    }
}

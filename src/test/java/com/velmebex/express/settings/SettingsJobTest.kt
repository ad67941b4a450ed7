/*
 * Drives the settings screens, reached from the mine tab of the main screen, against a backend
 * whose seed user 20001 has agreed to all three agreements. settings() taps the mine tab's
 * settings entry and builds the SettingActivity from the intent that tap started. open() taps a
 * row, runs the main looper so the fragment transaction completes, and returns the single page of
 * the requested type. The tests check both the server store and the local user after withdrawing
 * consent, logging out and changing the language. tearDown restores the locale captured at
 * construction before it closes the backend.
 */
package com.velmebex.express.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.locale.LocaleHelper
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.beldalio.express.launcher.index.AppIndexFragment
import com.beldalio.express.launcher.index.LoginActivity
import com.google.gson.JsonParser
import com.velmebex.common.activity.me.SettingActivity
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.core.BaseURL
import com.velmebex.express.main.MineHomeFragment
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.widget.tabview.UserTabView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/**
 * The settings from the app's start (the mine tab's settings entry): privacy consent, account security, about, language,
 * agreements, logout.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    /**
     * Adds agreement_list to the stored user 20001; first{} throws if the seed has no such user.
     */
    private val backend = AppOnBackend(seed = { server ->
        // the seed user has agreed to all three agreements
        server.store.users.first { it.get("id").asString == "20001" }.add("agreement_list",
            JsonParser.parseString("""["CUSTOMER_SERVICE_INFO","CUSTOMER_BASE_INFO","CUSTOMER_PRIVACY_INFO"]"""))
    })

    /**
     * Captured when JUnit creates the instance, that is, before the test can change the language.
     */
    private val languageBefore = Locale.getDefault()

    @After
    fun tearDown() {
        // the app language is kept in the store the tests share
        LocaleHelper.createLocalizedContext(RuntimeEnvironment.getApplication(), languageBefore)
        backend.close()
    }

    /** The main tabs, and the settings that the mine tab's settings entry opens. */
    private fun settings(): Pair<UserMainActivity, SettingActivity> {
        val main = backend.mainTabs() as UserMainActivity
        // Index 3 is the mine tab.
        main.tabViews[3].performClick()
        (main.mineFragment as MineHomeFragment).binding.settings.performClick()
        // The intent is only recorded, so the test builds the activity from it itself; !! fails if
        // the entry started nothing.
        val intent = nextStarted(main, SettingActivity::class.java)!!
        // setup() takes the activity through create, start and resume so that its fragments exist.
        return main to Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
    }

    /** Taps the settings row [row] picks and returns the page it opens in [activity]. */
    private inline fun <reified T> open(activity: SettingActivity, row: (SettingsFragment) -> View): T {
        row(allFragments(activity).filterIsInstance<SettingsFragment>().single()).performClick()
        // Runs the pending fragment transaction; without this, the new page is not yet attached
        // and single() would fail.
        shadowOf(Looper.getMainLooper()).idle()
        return allFragments(activity).filterIsInstance<T>().single()
    }

    @Test
    fun withdrawingTheBaseInfoConsentTellsTheServerKeepsTheOtherTwoAndRestartsTheMainTabs() {
        val (_, activity) = settings()
        allFragments(activity).filterIsInstance<SettingsFragment>().single().binding.personPrivacyManager.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val privacy = allFragments(activity).filterIsInstance<PrivacyManagerFragment>().single()
        // All three flags start true, taken from the seed's agreement_list.
        assertTrue(privacy.serviceAgreed && privacy.baseInfoAgreed && privacy.privacyAgreed)
        // Turning base info off and then backing out brings up a dialog, whose update button sends
        // the change.
        privacy.requireView().findViewById<android.widget.Switch>(R.id.switch_base).isChecked = false
        privacy.requireView().findViewById<com.velmebex.widget.titlebar.TitleBar>(R.id.titleBar).back.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.update).performClick()

        // The main tabs restarting marks that the update has finished.
        waitUntil { nextStarted(activity, UserMainActivity::class.java) != null }
        // The two remaining agreements keep their seed order, on the server and in the local
        // profile alike.
        val kept = listOf("CUSTOMER_SERVICE_INFO", "CUSTOMER_PRIVACY_INFO")
        assertEquals(kept, backend.server.store.users.first { it.get("id").asString == "20001" }
            .getAsJsonArray("agreement_list").map { it.asString })
        assertEquals(kept, backend.users.commonUser()!!.profile!!.agreement_list)
    }

    @Test
    fun leavingThePrivacyPageWithoutWithdrawingKeepsAllThreeConsents() {
        val (_, activity) = settings()
        val privacy = open<PrivacyManagerFragment>(activity) { it.binding.personPrivacyManager }
        privacy.requireView().findViewById<android.widget.Switch>(R.id.switch_privacy).isChecked = false
        privacy.requireView().findViewById<com.velmebex.widget.titlebar.TitleBar>(R.id.titleBar).back.performClick()
        // Cancelling the dialog closes the page without sending anything, so there is no restart
        // and the server still holds all 3 agreements.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(allFragments(activity).none { it is PrivacyManagerFragment })
        assertNull(nextStarted(activity, UserMainActivity::class.java))
        assertEquals(3, backend.server.store.users.first { it.get("id").asString == "20001" }.getAsJsonArray("agreement_list").size())
    }

    @Test
    fun theAccountSecurityPageShowsThePhoneAndItsDeleteAccountRowOpensTheCancellationPageForThatPhone() {
        val (_, activity) = settings()
        allFragments(activity).filterIsInstance<SettingsFragment>().single().binding.accountSafeSet.performClick()
        val safe = startNext(activity) as UserShellActivity
        val view = allFragments(safe).filterIsInstance<AccountSafeFragment>().single().requireView()
        // The seed user's phone appears in the page's middle text.
        assertEquals("0812345678", view.findViewById<UserTabView>(R.id.phone_msg).tvMiddle.text.toString())

        view.findViewById<TextView>(R.id.logoff).performClick()
        val page = nextStarted(safe, FlashWebActivity::class.java)!!.getStringExtra("web_param_url")!!
        // Passing page as the message shows the actual URL if the check fails.
        assertTrue(page, page.endsWith("cancel-reminder?mobile=0812345678"))
    }

    @Test
    fun theAboutRowShowsTheAppsVersion() {
        val (_, activity) = settings()
        allFragments(activity).filterIsInstance<SettingsFragment>().single().binding.aboutFlash.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val about = allFragments(activity).filterIsInstance<AboutFragment>().single()
        // The expected text is the version string resource formatted with the app's version name.
        assertEquals(about.getString(R.string.flash_version, app.imaging.AppContextHolder.getVersionName()),
            about.binding.flashVersion.text.toString())
    }

    @Test
    fun choosingThaiKeepsItAsTheAppLanguageAndRestartsTheMainTabsInIt() {
        val (_, activity) = settings()
        open<LanguageSettingsFragment>(activity) { it.binding.languageSetting }.binding.thai.performClick()

        assertEquals(Locale("th", "TH"), LocaleHelper.getAppLocale())
        val restart = nextStarted(activity, UserMainActivity::class.java)!!
        // Infix `and` binds tighter than `!=`, so this tests whether the CLEAR_TASK bit is set.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val tabs = Robolectric.buildActivity(UserMainActivity::class.java, restart).setup().get()
        // The restarted main tabs must take Thai as their first configuration locale.
        assertEquals(Locale("th", "TH"), tabs.resources.configuration.locales[0])
        // the agreement pages open in the chosen language
        open<AgreementFragment>(activity) { it.binding.serviceAgreement }.binding.userAgreement.performClick()
        // The service agreement opens the Thai-language path of the agreement page.
        assertEquals("https://www.courier-th.example/th/company-agreement-app/",
            nextStarted(activity, FlashWebActivity::class.java)!!.getStringExtra("web_param_url"))
    }

    @Test
    fun eachAgreementRowOpensItsOwnAgreementsPage() {
        val (_, activity) = settings()
        val rows = open<AgreementFragment>(activity) { it.binding.serviceAgreement }.binding
        // Pairs each of the 11 agreement rows with the BaseURL method giving its page.
        val pages = listOf(rows.userAgreement to BaseURL.serviceAgreementUrl(), rows.freightAgreement to BaseURL.freightAgreementUrl(),
            rows.insuranceAgreement to BaseURL.insuranceAgreementUrl(), rows.speedAgreement to BaseURL.speedAgreementUrl(),
            rows.opdAgreement to BaseURL.optInsureUrl(), rows.privacyAgreement to BaseURL.getPrivacyUrl(),
            rows.fruitAgreement to BaseURL.optFruitUrl(), rows.codAgreement to BaseURL.optCodUrl(),
            rows.codReceive to BaseURL.optReceiveCodUrl(), rows.plantAgreement to BaseURL.plantOperationUrl(),
            rows.plusAgreement to BaseURL.insurancePlusAgreementUrl())
        for ((row, page) in pages) {
            row.performClick()
            // Each click must start a web screen whose url is that row's page.
            assertEquals(page, nextStarted(activity, FlashWebActivity::class.java)!!.getStringExtra("web_param_url"))
        }
    }

    @Test
    fun confirmingTheLogoutEndsTheSessionOnTheServerForgetsTheUserAndRestartsAtTheLoginIndex() {
        // Read before logging out, because afterwards commonUser() is null.
        val session = backend.users.commonUser()!!.sessionid
        val (_, activity) = settings()
        allFragments(activity).filterIsInstance<SettingsFragment>().single().binding.logoutBtn.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()

        var restart: Intent? = null
        // The intent is kept outside the lambda so it can be checked once waitUntil returns.
        waitUntil { restart = nextStarted(activity, LoginActivity::class.java); restart != null }
        // The restarted login screen is told, through this extra, to show AppIndexFragment.
        assertEquals(AppIndexFragment::class.java.canonicalName, restart!!.getStringExtra("fragment_class_name"))
        assertNull(backend.users.commonUser())
        // The server no longer maps the old session to any user.
        assertNull(backend.server.store.sessionUser(session))
    }
}

package com.velmebex.express.settings

import android.os.Looper
import app.locale.LocaleHelper
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.openInShell
import com.velmebex.common.activity.me.SettingActivity
import com.velmebex.express.core.BaseURL
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.web.FlashWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The settings' language and agreement rows (the mine page's settings entry) on the real application. */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {
    private val backend = AppOnBackend()
    private val before = Locale.getDefault()

    @After
    fun tearDown() {
        LocaleHelper.createLocalizedContext(RuntimeEnvironment.getApplication(), before)
        backend.close()
    }

    @Test
    fun choosingThaiKeepsItAsTheAppLanguageAndRestartsAtTheMainTabs() {
        val activity = openInShell(SettingActivity::class.java, SettingsFragment::class.java)
        allFragments(activity).filterIsInstance<SettingsFragment>().single().binding.languageSetting.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        allFragments(activity).filterIsInstance<LanguageSettingsFragment>().single().binding.thai.performClick()

        assertEquals(Locale("th", "TH"), LocaleHelper.getAppLocale())
        assertEquals(UserMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theServiceAgreementRowListsTheAgreementsAndTheUserAgreementOpensItsPage() {
        val activity = openInShell(SettingActivity::class.java, SettingsFragment::class.java)
        allFragments(activity).filterIsInstance<SettingsFragment>().single().binding.serviceAgreement.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        allFragments(activity).filterIsInstance<AgreementFragment>().single().binding.userAgreement.performClick()

        val web = shadowOf(activity).nextStartedActivity
        assertEquals(FlashWebActivity::class.java.name, web.component!!.className)
        assertEquals(BaseURL.serviceAgreementUrl(), web.getStringExtra("web_param_url"))
    }
}

package com.velmebex.express.login

import com.velmebex.widget.code.ImageCodeInputView
import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.launchFromLauncher
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.R
import com.velmebex.express.main.MineHomeFragment
import com.velmebex.express.main.ui.BMainActivity
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.widget.code.SmsCodeInputView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.BackendServer

/** The login job from the app's start: the login choice, the SMS code login page, the privacy agreement, the tabs. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    private val backend = AppOnBackend(SeedLogin.NONE)

    @After
    fun tearDown() = backend.close()

    @Test
    fun aPersonalUserLogsInWithAnSmsCodeAgreesToThePrivacyTermsAndReachesTheMainTabs() {
        val main = logInWithAnSmsCode(backend.server, "0812345678")
        assertTrue(main is UserMainActivity)
        assertEquals("0812345678", (main as UserMainActivity).userCacheService.commonUser()!!.profile!!.mobile)
        // the Mine tab shows the seed user's coupons (20 + 50 + 30) and cash balance from the backend
        val mine = (main.mineFragment as MineHomeFragment).binding
        waitUntil { mine.couponBalance.text == "100.00" && mine.balance.text.endsWith(" THB") }
        assertEquals("350.00 THB", mine.balance.text.toString())
    }

    @Test
    fun aForgottenPasswordIsSetAgainWithAnSmsCodeOnlyAsSixToSixteenLettersOrDigitsTypedTwice() {
        val shell = openTheLoginPages()
        allFragments(shell).filterIsInstance<UserLoginFragment>().single().requireView().findViewById<View>(R.id.set_password).performClick()
        val screen = startNext(shell) as FragmentActivity
        val page = allFragments(screen).filterIsInstance<SetPasswordFragment>().single().requireView()
        page.findViewById<TextView>(R.id.mobileInput).text = "0812345678"
        page.findViewById<View>(R.id.smsCodeRequestView).performClick()
        waitUntil { backend.server.lastSmsCode("0812345678") != null }
        page.findViewById<SmsCodeInputView>(R.id.smsCodeInput).mCodeInputEditView.setText(backend.server.lastSmsCode("0812345678"))
        fun setPassword(password: String, again: String): String? {
            page.findViewById<TextView>(R.id.input_pass).text = password
            page.findViewById<TextView>(R.id.confirm_input_pass).text = again
            Thread.sleep(650) // the button ignores a second tap within 600 ms
            page.findViewById<View>(R.id.set_pass).performClick()
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals(screen.getString(R.string.please_input_6_16_pass), setPassword("abc12!", "abc12!"))
        assertEquals(screen.getString(R.string.input_password_is_not_same), setPassword("newpass1", "newpass2"))
        setPassword("newpass1", "newpass1")
        waitUntil { screen.isFinishing }
        val seed = backend.server.store.users.first { it.get("id").asString == "20001" }
        assertEquals("newpass1", seed.get("password").asString)
    }

    @Test
    fun aKaAccountLogsInOnTheBusinessPageOnlyWithItsAgreementTickedAndReachesTheBusinessTabs() {
        val shell = openTheLoginPages()
        allFragments(shell).filterIsInstance<IndexFragment>().single().requireView()
            .findViewById<TabLayout>(R.id.filterUserType).getTabAt(1)!!.select()
        val page = allFragments(shell).filterIsInstance<BLoginFragment>().single().requireView()
        page.findViewById<TextView>(R.id.accountInput).text = "CA3001"
        page.findViewById<TextView>(R.id.passwordInput).text = "demo1234"
        val agreement = page.findViewById<CheckBox>(R.id.service_agreement)
        val login = page.findViewById<View>(R.id.loginBtn)
        // the agreement is not ticked at first, and the login waits for it
        assertFalse(agreement.isChecked || login.isEnabled)
        agreement.isChecked = true
        login.performClick()

        val main = agreeToThePrivacyTermsAndStartNext(shell)
        assertTrue(main is BMainActivity)
        assertEquals("CA3001", (main as BMainActivity).userCacheService.kaUser()!!.profile!!.id)
    }
}

/** From the app's start, taps the login choice's login button and returns the login pages' shell. */
private fun openTheLoginPages(): FragmentActivity {
    val choice = startNext(launchFromLauncher())
    choice.findViewById<View>(R.id.loginBtn).performClick()
    return startNext(choice) as FragmentActivity
}

/** Agrees to the privacy terms that the login asks for once the backend accepts it, and starts what the login opens. */
private fun agreeToThePrivacyTermsAndStartNext(shell: FragmentActivity): Activity {
    waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id._agree) != null } }
    val privacy = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id._agree) != null }
    privacy.findViewById<View>(R.id._agree).performClick()
    waitUntil { shadowOf(shell).peekNextStartedActivity() != null }
    return startNext(shell)
}

/**
 * From the app's start, logs [mobile] in on the SMS code page with the code the backend sent, agrees to the privacy
 * terms (the seed user has not agreed yet) and starts the activity the login opens.
 */
fun logInWithAnSmsCode(server: BackendServer.Handle, mobile: String): Activity {
    val shell = openTheLoginPages()
    val view = allFragments(shell).filterIsInstance<UserLoginFragment>().single().requireView()
    view.findViewById<TextView>(R.id.mobileInput).text = mobile
    // the mobile loads an image code, which the SMS request carries
    val image = view.findViewById<ImageCodeInputView>(R.id.imageCodeInput)
    waitUntil { image.mVerifyCodeView.drawable != null }
    image.mCodeInputEditView.setText(server.store.imageCodes[mobile])
    view.findViewById<View>(R.id.smsCodeRequestView).performClick()
    waitUntil { server.lastSmsCode(mobile) != null }
    view.findViewById<SmsCodeInputView>(R.id.smsCodeInput).mCodeInputEditView.setText(server.lastSmsCode(mobile))
    val agreement = view.findViewById<CheckBox>(R.id.service_agreement)
    val login = view.findViewById<View>(R.id.loginBtn)
    // the agreement is not ticked at first, and the login waits for it
    assertFalse(agreement.isChecked || login.isEnabled)
    agreement.isChecked = true
    login.performClick()
    return agreeToThePrivacyTermsAndStartNext(shell)
}

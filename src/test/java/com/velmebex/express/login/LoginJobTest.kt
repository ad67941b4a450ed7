package com.velmebex.express.login

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.beldalio.express.launcher.launchFromLauncher
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.R
import com.velmebex.express.main.MineHomeFragment
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.widget.code.SmsCodeInputView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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
        // the Mine tab shows the seed user's coupons (2 x) and cash balance from the backend
        val mine = (main.mineFragment as MineHomeFragment).binding
        waitUntil { mine.couponBalance.text == "70.00" && mine.balance.text.endsWith(" THB") }
        assertEquals("350.00 THB", mine.balance.text.toString())
    }
}

/**
 * From the app's start, logs [mobile] in on the SMS code page with the code the backend sent, agrees to the privacy
 * terms (the seed user has not agreed yet) and starts the activity the login opens.
 */
fun logInWithAnSmsCode(server: BackendServer.Handle, mobile: String): Activity {
    val choice = startNext(launchFromLauncher())
    choice.findViewById<View>(R.id.loginBtn).performClick()
    val shell = startNext(choice) as FragmentActivity
    val page = shell.supportFragmentManager.fragments.single().childFragmentManager.fragments
        .filterIsInstance<UserLoginFragment>().single()
    val view = page.requireView()
    view.findViewById<TextView>(R.id.mobileInput).text = mobile
    view.findViewById<View>(R.id.smsCodeRequestView).performClick()
    waitUntil { server.lastSmsCode(mobile) != null }
    view.findViewById<SmsCodeInputView>(R.id.smsCodeInput).mCodeInputEditView.setText(server.lastSmsCode(mobile))
    view.findViewById<View>(R.id.loginBtn).performClick()

    waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id._agree) != null } }
    val privacy = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id._agree) != null }
    privacy.findViewById<View>(R.id._agree).performClick()
    waitUntil { shadowOf(shell).peekNextStartedActivity() != null }
    return startNext(shell)
}

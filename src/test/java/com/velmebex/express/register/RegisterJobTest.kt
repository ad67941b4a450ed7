/*
 * Drives registration end to end against a backend replacement that starts with nobody logged in.
 * The path runs from the launcher to the login choice, then to the web register page, whose app
 * link opens a shell hosting the registration form. The form's three gates are checked in order:
 * the image code before any SMS is sent, the agreement tick before submitting, and the agreement
 * dialog before logging in. The user the server stored must then match the one logged in locally.
 * Each test gets its own backend, which tearDown closes.
 */
package com.velmebex.express.register

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.beldalio.express.launcher.allFragments
import com.beldalio.express.launcher.launchFromLauncher
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.core.BaseURL
import com.velmebex.express.web.FlashWebActivity
import com.velmebex.express.web.WebViewFragment
import com.velmebex.widget.code.ImageCodeInputView
import com.velmebex.widget.code.SmsCodeInputView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Registering from the app's start: the login choice's register page, its link to the app's registration form. */
@RunWith(RobolectricTestRunner::class)
class RegisterJobTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh backend with no seeded login;
     * that is why the launcher leads to the login choice with its register button.
     */
    private val backend = AppOnBackend(SeedLogin.NONE)

    /**
     * Closes the backend after every test so its server does not outlive the test.
     */
    @After
    fun tearDown() = backend.close()

    @Test
    fun aNewPhoneRegistersWithTheSmsCodeTheBackendSentOnlyOnceTheAgreementIsTickedAndIsLoggedIn() {
        val choice = startNext(launchFromLauncher())
        choice.findViewById<View>(R.id.registerBtn).performClick()
        val web = startNext(choice) as FlashWebActivity
        // The web screen learns which page to load from the "web_param_url" extra.
        assertEquals(BaseURL.registerUrl(), web.intent.getStringExtra("web_param_url"))
        // the register page opens the app's own registration form by its link
        val page = allFragments(web).filterIsInstance<WebViewFragment>().single().webView!!
        // Calling the client's override directly acts as the page following its link to the app
        // scheme. The link's path=register is what opens the form in a UserShellActivity.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "velmebex://app/page?path=register")
        val shell = startNext(web) as UserShellActivity
        // single() fails if the shell hosts no registration form or more than one.
        val form = allFragments(shell).filterIsInstance<RegisterFragment>().single().requireView()

        form.findViewById<TextView>(R.id.mobileInput).text = "0834567890"
        // the mobile loads an image code, which the SMS request carries: a wrong one gets no SMS
        val image = form.findViewById<ImageCodeInputView>(R.id.imageCodeInput)
        // The image code is fetched for the mobile typed above, so the server's imageCodes entry
        // for it exists only once the picture has arrived.
        waitUntil { image.mVerifyCodeView.drawable != null }
        image.mCodeInputEditView.setText("WRONG")
        val sms = form.findViewById<SmsCodeInputView>(R.id.smsCodeInput)
        sms.findViewById<View>(R.id.smsCodeRequestView).performClick()
        // A wrong image code ends in this toast, and the server records no SMS code for the
        // mobile.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Image code is wrong" }
        assertNull(backend.server.lastSmsCode("0834567890"))
        // The correct code is read from the server store, keyed by the mobile number.
        image.mCodeInputEditView.setText(backend.server.store.imageCodes["0834567890"])
        sms.findViewById<View>(R.id.smsCodeRequestView).performClick()
        waitUntil { backend.server.lastSmsCode("0834567890") != null }
        sms.mCodeInputEditView.setText(backend.server.lastSmsCode("0834567890"))
        form.findViewById<View>(R.id.loginBtn).performClick()
        // Without the agreement tick, the button only toasts synchronously, so the check needs no
        // wait.
        assertEquals(shell.getString(R.string.please_read_agreement), ShadowToast.getTextOfLatestToast())

        form.findViewById<CheckBox>(R.id.service_agreement_check).isChecked = true
        form.findViewById<View>(R.id.loginBtn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id._agree).performClick()
        // The shell finishing is the sign that the login after registering has completed.
        waitUntil { shell.isFinishing }
        // single() also proves the mobile was stored exactly once.
        val user = backend.server.store.users.single { it.get("mobile").asString == "0834567890" }
        assertEquals(user.get("id").asString, backend.users.commonUser()!!.profile!!.id.toString())
        assertTrue(shadowOf(shell).nextStartedActivity != null)
    }
}

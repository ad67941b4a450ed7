package com.velmebex.express.person

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import com.beldalio.express.launcher.pointDevelopHostsAt
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.express.email.EmailEditFragment
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer
import java.time.Duration

/** Editing the email from the personal page (the mine page's profile entry) on the real application. */
@RunWith(RobolectricTestRunner::class)
class EmailEditTest {

    private val server = BackendServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        ExpressApplication.envName = "0"
    }

    private fun waitFor(what: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (what()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aNewEmailIsSavedOnTheServerAndShownOnThePersonalPage() {
        pointDevelopHostsAt(server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        // a phone always has one; the session headers send it
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4")
        val users = UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))
        val user = server.store.users.first { it.get("id").asString == "20001" }
        users.saveUser(UserData("T20001", server.store.openSession(user), null, null))
        try {
            val intent = Intent(app, UserShellActivity::class.java).putExtra("fragment_class_name", PersonalFragment::class.java.canonicalName)
            val activity = Robolectric.buildActivity(UserShellActivity::class.java, intent).setup().get()
            fun fragments(): List<Fragment> = activity.supportFragmentManager.fragments
            val personal = fragments().filterIsInstance<PersonalFragment>().single()
            shadowOf(Looper.getMainLooper()).idle()

            val emailRow = personal.requireView().findViewById<UserTabView>(R.id.v_fragment_personal_email)
            emailRow.performClick()
            waitFor { fragments().any { it is EmailEditFragment } }
            val edit = fragments().filterIsInstance<EmailEditFragment>().single()
            edit.binding.vFragmentEmailEditEt.setText("somchai.new@example.com")
            edit.binding.vFragmentEmailEditSure.performClick()

            waitFor { emailRow.tvMiddle.text.toString() == "somchai.new@example.com" }
            assertEquals("somchai.new@example.com", user.get("email").asString)
        } finally {
            users.cleanUser()
        }
    }
}

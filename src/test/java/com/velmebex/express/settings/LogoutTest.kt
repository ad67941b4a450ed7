package com.velmebex.express.settings

import android.content.Intent
import android.os.Looper
import com.beldalio.express.launcher.index.AppIndexFragment
import com.beldalio.express.launcher.index.LoginActivity
import com.beldalio.express.launcher.pointDevelopHostsAt
import com.velmebex.common.activity.me.SettingActivity
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.BackendServer
import java.time.Duration

/** Logging out from the settings (the mine page's settings entry, MineHomeFragmentInitListener2) on the real application. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    private val server = BackendServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        ExpressApplication.envName = "0"
    }

    @Test
    fun confirmingTheLogoutEndsTheSessionOnTheServerForgetsTheUserAndRestartsAtTheLoginIndex() {
        pointDevelopHostsAt(server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        // a phone always has one; the session headers send it
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4")
        val users = UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))
        val session = server.store.openSession(server.store.users.first { it.get("id").asString == "20001" })
        users.saveUser(UserData("T20001", session, null, null))

        val intent = Intent(app, SettingActivity::class.java).putExtra("fragment_class_name", SettingsFragment::class.java.canonicalName)
        val activity = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        settings.binding.logoutBtn.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvConfirm).performClick()

        repeat(200) {
            if (shadowOf(activity).peekNextStartedActivity() != null) return@repeat
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        }
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, restart.component!!.className)
        assertEquals(AppIndexFragment::class.java.canonicalName, restart.getStringExtra("fragment_class_name"))
        assertNull(users.commonUser())
        assertNull(server.store.sessionUser(session))
    }
}

package com.velmebex.express.settings

import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.openInShell
import com.beldalio.express.launcher.waitUntil
import com.beldalio.express.launcher.index.AppIndexFragment
import com.beldalio.express.launcher.index.LoginActivity
import com.velmebex.common.activity.me.SettingActivity
import com.velmebex.express.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Logging out from the settings (the mine page's settings entry, MineHomeFragmentInitListener2) on the real application. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    private val backend = AppOnBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun confirmingTheLogoutEndsTheSessionOnTheServerForgetsTheUserAndRestartsAtTheLoginIndex() {
        val session = backend.users.commonUser()!!.sessionid
        val activity = openInShell(SettingActivity::class.java, SettingsFragment::class.java)
        val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        settings.binding.logoutBtn.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvConfirm).performClick()

        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, restart.component!!.className)
        assertEquals(AppIndexFragment::class.java.canonicalName, restart.getStringExtra("fragment_class_name"))
        assertNull(backend.users.commonUser())
        assertNull(backend.server.store.sessionUser(session))
    }
}

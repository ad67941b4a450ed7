/*
 * Checks logout from the KA user's settings end to end. It reaches the settings activity from the
 * Mine tab and confirms the logout dialog. It then searches that activity's started intents for
 * the LoginActivity restart and checks that the backend no longer holds the session. Each test has
 * a fresh backend, closed in tearDown.
 */
package com.velmebex.enterpriseuser.set

import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.SeedLogin
import com.velmebex.enterpriseuser.mineTab
import android.content.Intent
import android.widget.TextView
import com.beldalio.express.launcher.index.AppIndexFragment
import com.beldalio.express.launcher.index.LoginActivity
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.waitUntil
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

/** The KA user's settings, opened from the Mine tab on the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class BSettingFragmentTest {

    private val backend = AppOnBackend(SeedLogin.KA)

    @After
    fun tearDown() = backend.close()

    @Test
    fun logoutAfterTheConfirmSignsOutOnTheBackendAndRestartsAtTheLoginIndex() {
        // The session id is read before logging out so it can be looked up afterwards; !! fails if
        // there is no KA user.
        val session = backend.users.kaUser()!!.sessionid
        val mine = backend.mineTab()
        mine.binding.settings.performClick()
        val settings = startNext(mine.requireActivity()) as SettingActivity
        val fragment = settings.supportFragmentManager.fragments.filterIsInstance<BSettingFragment>().single()

        fragment.binding.logoutBtn.performClick()
        // The confirm dialog is the latest one shown, and its hint must be the logout_current_user
        // string.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(fragment.getString(R.string.logout_current_user), dialog.findViewById<TextView>(R.id.tvHint).text.toString())
        dialog.findViewById<TextView>(R.id.tvConfirm).performClick()

        // the settings screen also asks for permissions; the restart is the start that names LoginActivity
        var login: Intent? = null
        waitUntil {
            // nextStartedActivity removes each intent it returns, so the sequence drains the queue
            // until null, skipping permission starts, and the match is kept in login once found.
            generateSequence { shadowOf(settings).nextStartedActivity }
                .firstOrNull { it.component?.className == LoginActivity::class.java.name }?.let { login = it }
            login != null
        }
        // The restart opens the login index through the fragment_class_name extra.
        assertEquals(AppIndexFragment::class.java.canonicalName, login!!.getStringExtra("fragment_class_name"))
        // sessionUser gives null once the server has dropped the session.
        assertNull(backend.server.store.sessionUser(session))
    }
}

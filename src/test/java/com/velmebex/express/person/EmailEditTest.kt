package com.velmebex.express.person

import android.os.Looper
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.openInShell
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.widget.tabview.UserTabView
import com.velmebex.express.email.EmailEditFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Editing the email from the personal page (the mine page's profile entry) on the real application. */
@RunWith(RobolectricTestRunner::class)
class EmailEditTest {

    private val backend = AppOnBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aNewEmailIsSavedOnTheServerAndShownOnThePersonalPage() {
        val user = backend.server.store.users.first { it.get("id").asString == "20001" }
        val activity = openInShell(UserShellActivity::class.java, PersonalFragment::class.java)
        fun fragments() = activity.supportFragmentManager.fragments
        val personal = fragments().filterIsInstance<PersonalFragment>().single()
        shadowOf(Looper.getMainLooper()).idle()

        val emailRow = personal.requireView().findViewById<UserTabView>(R.id.v_fragment_personal_email)
        emailRow.performClick()
        waitUntil { fragments().any { it is EmailEditFragment } }
        val edit = fragments().filterIsInstance<EmailEditFragment>().single()
        edit.binding.vFragmentEmailEditEt.setText("somchai.new@example.com")
        edit.binding.vFragmentEmailEditSure.performClick()

        waitUntil { emailRow.tvMiddle.text.toString() == "somchai.new@example.com" }
        assertEquals("somchai.new@example.com", user.get("email").asString)
    }
}

/*
 * Checks that LoginApiImpl.startLogin launches UserShellActivity with IndexFragment's canonical
 * class name as its fragment extra, using a plain Activity as the caller.
 */
package com.velmebex.express.login

import android.app.Activity
import android.app.Application
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.login.api.impl.LoginApiImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The way into login: the user shell hosting the login index page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginApiStartTest {

    @Test
    fun startLoginOpensTheShellOnTheLoginIndexPage() {
        // A bare Activity is enough as the caller; only the intent it starts is checked.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        LoginApiImpl().startLogin(activity)
        // nextStartedActivity takes the intent off the queue of started activities.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(UserShellActivity::class.java.name, intent.component!!.className)
        // The shell picks its page from this extra, so the canonical name must match IndexFragment
        // exactly.
        assertEquals(IndexFragment::class.java.canonicalName, intent.getStringExtra("fragment_class_name"))
    }
}

/*
 * Routes from a bare activity through MainApiImpl.start with a stubbed user cache, then reads the
 * next intent Robolectric recorded. Users answers only hasLoginUser and kaUser. In these tests a
 * KA user leads to BMainActivity, a user without one leads to UserMainActivity, and no logged-in
 * user starts nothing. The checks cover which launch extras are handed on: open_path arrives as
 * push_message, and index and action are passed together, while an action sent without an index is
 * dropped.
 */
package com.velmebex.express.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.velmebex.express.main.api.impl.MainApiImpl
import com.velmebex.express.main.ui.BMainActivity
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The splash's routing: which main tabs MainApiImpl opens, and which launch extras it hands on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainApiRoutingTest {

    /**
     * Only loggedIn and ka carry values: commonUser is always null and the save and clean calls do
     * nothing, so routing can depend only on those two.
     */
    private class Users(val loggedIn: Boolean, val ka: KAUserData?) : UserCacheService {
        override fun commonUser(): UserData? = null
        override fun saveUser(userData: UserData?) {}
        override fun saveKaUser(kaUserData: KAUserData?) {}
        override fun kaUser(): KAUserData? = ka
        override fun cleanUser() {}
        override fun hasLoginUser() = loggedIn
    }

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity and its
     * own queue of started intents.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * nextStartedActivity removes the intent it returns and gives null when nothing was started.
     */
    private fun started(): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun personalUserGetsUserTabsWithThePushLinkAndIndexWithItsAction() {
        val params = Bundle().apply {
            putString("open_path", "velmebex://parcel")
            putString("push_id", "p1")
            putString("index", "2")
            putString("action", "open")
        }
        MainApiImpl(Users(true, null)).start(activity, params)
        val intent = started()!!
        assertEquals(UserMainActivity::class.java.name, intent.component!!.className)
        assertEquals("velmebex://parcel", intent.getStringExtra("push_message"))
        assertEquals("p1", intent.getStringExtra("push_id"))
        assertEquals("2", intent.getStringExtra("index"))
        assertEquals("open", intent.getStringExtra("action"))
        // The default passed is true, so reading false proves the intent carries TAB set to false
        // rather than lacking the extra.
        assertFalse(intent.getBooleanExtra("TAB", true))
    }

    @Test
    fun kaUserGetsBusinessTabsAndAnActionWithoutIndexIsDropped() {
        // Any non-null KA user is enough to select the business tabs here.
        val ka = KAUserData("t", "s", null, null)
        MainApiImpl(Users(true, ka)).start(activity, Bundle().apply {
            putString("action", "open")
            putBoolean("TAB", true)
        })
        val intent = started()!!
        assertEquals(BMainActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("TAB", false))
        // Sent with an action but no index, the intent carries neither extra.
        assertFalse(intent.hasExtra("index"))
        assertFalse(intent.hasExtra("action"))
    }

    @Test
    fun nothingStartsWithoutALoggedInUser() {
        // With no logged-in user even a null bundle starts no activity.
        MainApiImpl(Users(false, null)).start(activity, null)
        assertNull(started())
    }
}

/*
 * Starts the app under Robolectric and follows where each entry leads. The cases cover a deep link
 * or push arriving while the app is already running, the main tabs rebuilt from saved state, the
 * tab screens each kind of login gets, session expiry with its re-login, and the debug host
 * editor. Most cases run inside AppOnBackend with a seeded login, and they check what the app
 * reported through the server's store. The session cases clear SessionTimeoutHandler's data first
 * so each starts as a fresh process would.
 */
package com.beldalio.express.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.beldalio.express.launcher.index.ChangeUrlFragment
import com.beldalio.express.launcher.index.LoginActivity
import com.beldalio.express.launcher.index.AppIndexFragment
import com.velmebex.express.session.SessionTimeoutHandler
import com.velmebex.express.R
import com.velmebex.express.core.BaseURL
import com.velmebex.widget.copytext.CopyTextView
import com.velmebex.express.parcel.query.ui.ParcelQueryActivity
import com.velmebex.express.parcel.query.ui.PnoArgumentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.velmebex.enterpriseuser.main.BDeliveryIndexFragment
import com.velmebex.enterpriseuser.main.BHomeFragment
import com.velmebex.enterpriseuser.set.KAMineHomeFragment
import com.velmebex.express.main.ui.BMainActivity
import com.velmebex.express.main.ui.BaseMainActivity
import com.velmebex.common.HomeFragment
import com.velmebex.express.main.CDeliveryIndexFragment
import com.velmebex.express.main.MineHomeFragment
import com.velmebex.express.main.ui.UserMainActivity
import org.robolectric.Shadows.shadowOf
import com.velmebex.core.net.HandleType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import java.net.ServerSocket

/** The app as it starts: the manifest's VelmeBexApplication, whose Dagger component injects each screen. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {

    @Test
    fun aCardsearchLinkToARunningAppOpensTheQuickInquiryForItsPnoOnceAndCloses() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("velmebex://cardsearch?pno=TH0123456789"))
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java, link)
        // The task-root flag is set on the unstarted activity before create(), so onCreate already
        // sees a task that holds other activities. That is the running-app case.
        shadowOf(controller.get()).setIsTaskRoot(false)
        val activity = controller.create().get()

        // nextStartedActivity takes the first queued start, so this is the quick inquiry started
        // straight from onCreate.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ParcelQueryActivity::class.java.name, intent.component!!.className)
        assertEquals(PnoArgumentFragment::class.java.canonicalName, intent.getStringExtra("fragment_class_name"))
        assertEquals("TH0123456789", intent.getBundleExtra("params")!!.getString("pno"))
        // The Scheme_file preferences hold no link afterwards, so the link is not saved for the
        // splash path to open a second time.
        assertNull(activity.getSharedPreferences("Scheme_file", Context.MODE_PRIVATE).getString("Scheme_key", null))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPushDeliveredToARunningAppOpensItsLinkAndReportsItsPushId() {
        AppOnBackend(SeedLogin.PERSONAL).use { backend ->
            runStartupProvider()
            val main = backend.mainTabs()
            // The push is built from the tabs' context and carries both the link to open and the
            // push id to report.
            val push = Intent(main, WelcomeActivity::class.java)
                .putExtra("open_path", "velmebex://app/page?path=tracking&searchText=TH0123456789").putExtra("push_id", "P9")
            val controller = Robolectric.buildActivity(WelcomeActivity::class.java, push)
            shadowOf(controller.get()).setIsTaskRoot(false)
            val activity = controller.create().get()

            // the link opens on the screen the user is on
            val inquiry = nextStarted(main, ParcelQueryActivity::class.java)!!
            // The searchText of the tracking link arrives as the inquiry's pno.
            assertEquals("TH0123456789", inquiry.getBundleExtra("params")!!.getString("pno"))
            assertTrue(activity.isFinishing)
            // Reporting the opened push is a network call that finishes off the main thread, so
            // the check polls the backend store until P9 shows up.
            waitUntil { backend.server.store.openedPushes.contains("P9") }
        }
    }

    @Test
    fun aPushThatReachesTheRunningTabsAsANewIntentReportsItsOwnPushId() {
        AppOnBackend(SeedLogin.PERSONAL).use { backend ->
            runStartupProvider()
            val tabs = startKept(shadowOf(launchFromLauncher()).nextStartedActivity)
            // the tabs are singleTask: a later start with a push reaches them through onNewIntent
            tabs.newIntent(Intent(tabs.get(), UserMainActivity::class.java).putExtra("push_id", "P8"))
            waitUntil { backend.server.store.openedPushes.contains("P8") }
        }
    }

    @Test
    fun theMainTabsRecreatedFromTheirSavedStateKeepOnePageATabAndUseTheRestoredPages() {
        AppOnBackend(SeedLogin.PERSONAL).use {
            val tabs = startKept(shadowOf(launchFromLauncher()).nextStartedActivity)
            // recreate() saves and restores the instance state. Idling the main looper then runs
            // the fragment transactions it posted.
            tabs.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            val main = tabs.get() as BaseMainActivity
            // Five fragments in pageContainer means one per tab. Restored pages that were also
            // added anew would push the count above five.
            assertEquals(5, main.supportFragmentManager.fragments.count { it.id == R.id.pageContainer })
            assertTrue(main.homePage().isAdded && main.recordPage().isAdded && main.deliverPage().isAdded)
        }
    }

    /** Logs [login] in on the backend replacement, runs the splash and starts the main tabs it opens. */
    private fun startLoggedIn(login: SeedLogin): BaseMainActivity = AppOnBackend(login).use { it.mainTabs() }

    @Test
    fun aLoggedInPersonalUserGoesFromTheSplashToTheMainTabsWhoseHomeTheComponentInjects() {
        // the C side's tabs, as the component's HomeModule binds them
        val main = startLoggedIn(SeedLogin.PERSONAL)
        // A PERSONAL seed login yields UserMainActivity, and the checks below show which fragment
        // types the component put into its three tab fields.
        assertTrue(main is UserMainActivity)
        assertTrue(main.homeFragment is HomeFragment)
        assertTrue(main.deliverFragment is CDeliveryIndexFragment)
        assertTrue(main.mineFragment is MineHomeFragment)
    }

    @Test
    fun aLoggedInKaUserGoesFromTheSplashToTheBusinessTabs() {
        // the B-side injector runs last, so its tab screens are the ones left in place
        val main = startLoggedIn(SeedLogin.KA)
        assertTrue(main is BMainActivity)
        assertTrue(main.homeFragment is BHomeFragment)
        assertTrue(main.deliverFragment is BDeliveryIndexFragment)
        assertTrue(main.mineFragment is KAMineHomeFragment)
    }

    @Test
    fun aSessionTheBackendClosedTakesTheMainTabsToTheLoginIndex() {
        // a fresh process has tried no re-login yet
        SessionTimeoutHandler.clearData()
        AppOnBackend(SeedLogin.PERSONAL).use { backend ->
            backend.server.store.closeSession(backend.users.commonUser()!!.sessionid)
            val main = backend.mainTabs()
            // the tabs' calls read 100112 from the body, the re-login is refused too: the login index opens
            var login: Intent? = null
            // Each round drains every queued start, skipping any that are not LoginActivity. The
            // round ends when the queue returns null, and waitUntil repeats it because the expiry
            // handling runs asynchronously.
            waitUntil { login = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == LoginActivity::class.java.name }; login != null }
            // This compares against name, whereas the cardsearch case compares against
            // canonicalName. The two are equal for a top-level class.
            assertEquals(AppIndexFragment::class.java.name, login!!.getStringExtra("fragment_class_name"))
        }
    }

    @Test
    fun aReLoginCancelledInFlightIsTriedAgainAtTheNextExpiry() {
        SessionTimeoutHandler.clearData()
        AppOnBackend(SeedLogin.PERSONAL).use { backend ->
            val expired = Request.Builder().url("${backend.server.baseUrl}/api/user/v1/parcel/list").build()
            // the re-login goes to a host that never answers, and the caller waiting for it is cancelled
            ServerSocket(0).use { silent ->
                silent.soTimeout = 20_000
                pointDevelopHostsAt("http://127.0.0.1:${silent.localPort}")
                // Code 100112 with the expired request starts a re-login aimed at the silent
                // socket.
                val caller = CoroutineScope(Dispatchers.IO).launch { SessionTimeoutHandler.handle(100112, null, null, expired) }
                // accept() blocks until the re-login connects, so the cancel below lands while
                // that request is in flight. With soTimeout set, accept throws after 20 seconds if
                // nothing connects.
                silent.accept()
                // cancelAndJoin returns only once the cancelled handler has finished, so the
                // second expiry cannot overlap the first.
                runBlocking { caller.cancelAndJoin() }
            }
            // the next expiry re-logs in on the backend, which knows the session
            pointDevelopHostsAt(backend.server.baseUrl)
            var answer: HandleType? = null
            // answer is written from an IO thread and polled by waitUntil. RETRY here shows that
            // the second expiry re-logged in on the backend.
            CoroutineScope(Dispatchers.IO).launch { answer = SessionTimeoutHandler.handle(100112, null, null, expired) }
            waitUntil { answer != null }
            assertEquals(HandleType.RETRY, answer)
        }
    }

    @Test
    fun onTheDevelopHostsTheLogoOpensTheHostEditorWhichRefusesABlankHostAndSavesATrimmedOne() {
        AppOnBackend(SeedLogin.NONE).use {
            val choice = startNext(launchFromLauncher()) as LoginActivity
            choice.findViewById<View>(R.id.indexLogo).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val editor = choice.supportFragmentManager.fragments.filterIsInstance<ChangeUrlFragment>().single().requireView()
            // The editor opens showing the current debug host, which is the backend's base URL.
            assertEquals(it.server.baseUrl, editor.findViewById<CopyTextView>(R.id.baseDebugIp).getText())
            editor.findViewById<View>(R.id.toChange).performClick()
            // A value of two spaces is refused, and the debug host stays the backend's URL.
            editor.findViewById<TextView>(R.id.inputView).text = "  "
            editor.findViewById<View>(R.id.toSave).performClick()
            assertEquals(it.server.baseUrl, BaseURL.debugApiHost)

            // Leading and trailing spaces are trimmed before the host is saved.
            editor.findViewById<TextView>(R.id.inputView).text = " http://127.0.0.1:8080 "
            editor.findViewById<View>(R.id.toSave).performClick()
            assertEquals("http://127.0.0.1:8080", BaseURL.debugApiHost)
        }
    }
}

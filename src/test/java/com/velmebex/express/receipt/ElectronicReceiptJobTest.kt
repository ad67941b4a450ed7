package com.velmebex.express.receipt

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beldalio.express.launcher.launchFromLauncher
import com.beldalio.express.launcher.logInOnBackend
import com.beldalio.express.launcher.pointDevelopHostsAt
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.visibleTexts
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.receipt.ElectronicDataFragment
import com.velmebex.common.receipt.ElectronicReceiptActivity
import com.velmebex.common.receipt.ElectronicReceiptFragment
import com.beldalio.express.launcher.index.AppIndexFragment
import com.velmebex.express.R
import com.velmebex.express.main.MineHomeFragment
import com.velmebex.express.session.SessionTimeoutHandler
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/** The electronic receipts job from the app's start (the mine tab's entry lists today's picked-up tasks from the php host), and a session the server ended. */
@RunWith(RobolectricTestRunner::class)
class ElectronicReceiptJobTest {

    private lateinit var server: BackendServer.Handle
    private val users = RuntimeEnvironment.getApplication().let { UserCacheImpl(KAUserDataServiceFileImpl(it), UserDataServiceFileImpl(it)) }

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        pointDevelopHostsAt(server.baseUrl)
        users.saveUser(logInOnBackend(server.baseUrl, "user", """{"mobile":"0812345678","password":"demo1234","login_verify_type":2}""", UserData::class.java))
    }

    @After
    fun tearDown() {
        users.cleanUser()
        server.stop()
    }

    /** From the app's start, the mine tab's receipt entry opens the receipt list. */
    private fun openReceipts(): ElectronicReceiptActivity {
        val main = startNext(launchFromLauncher()) as UserMainActivity
        main.tabViews[3].performClick()
        (main.mineFragment as MineHomeFragment).binding.electronicReceipt.performClick()
        // the tabs' own permission requests come first
        while (shadowOf(main).peekNextStartedActivity()?.component?.className != ElectronicReceiptActivity::class.java.name) shadowOf(main).nextStartedActivity
        return startNext(main) as ElectronicReceiptActivity
    }

    @Test
    fun theMineTabsReceiptEntryListsTodaysPickedUpTasks() {
        val receipts = openReceipts()
        val list = receipts.supportFragmentManager.fragments.filterIsInstance<ElectronicReceiptFragment>().single().binding.recyclerRecordView as RecyclerView
        // the seed's two orders of the C user were picked up today: one receipt each
        waitUntil { list.childCount == 2 }
        assertTrue(visibleTexts(list.getChildAt(0)).any { it.contains(server.store.timeText().take(10)) })
        assertEquals(2, list.adapter!!.itemCount)
        // the title bar's calendar opens the date range, whose Confirm waits for a picked day
        receipts.supportFragmentManager.fragments.filterIsInstance<ElectronicReceiptFragment>().single().binding.titleBar.imageRight.performClick()
        assertFalse(receipts.supportFragmentManager.fragments.filterIsInstance<ElectronicDataFragment>().single().requireView().findViewById<View>(R.id.next).isEnabled)
    }

    @Test
    fun aSessionTheServerNoLongerKnowsEndsInTheLoginIndex() {
        // a fresh process has tried no re-login yet
        SessionTimeoutHandler.clearData()
        server.store.closeSession(users.commonUser()!!.sessionid)
        val receipts = openReceipts()
        // the list's call answers 100112, the re-login is refused too: the app logs out, forgets the user, then restarts at the login index
        var login: Intent? = null
        // passing over what else the screens start
        waitUntil { login = generateSequence { shadowOf(receipts).nextStartedActivity }
            .firstOrNull { it.component?.className == "com.beldalio.express.launcher.index.LoginActivity" }; login != null }
        assertEquals(AppIndexFragment::class.java.name, login!!.getStringExtra("fragment_class_name"))
    }
}

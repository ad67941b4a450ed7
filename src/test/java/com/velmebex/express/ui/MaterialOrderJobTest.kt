package com.velmebex.express.ui

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.beldalio.express.launcher.launchFromLauncher
import com.beldalio.express.launcher.logInOnBackend
import com.beldalio.express.launcher.pointDevelopHostsAt
import com.beldalio.express.launcher.startNext
import com.beldalio.express.launcher.visibleTexts
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.R
import com.velmebex.express.address.ChooseReceiverFragment
import com.velmebex.express.main.CDeliveryIndexFragment
import com.velmebex.express.main.ui.UserMainActivity
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import me.yokeyword.fragmentation.SupportActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/** The material (supplies) ordering job from the app's start: the deliver tab's entry, the catalogue, the order form, the receiver from the address book. */
@RunWith(RobolectricTestRunner::class)
class MaterialOrderJobTest {
    private lateinit var server: BackendServer.Handle

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // a device has an android id, which the request headers carry
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        server = BackendServer.start(0)
        pointDevelopHostsAt(server.baseUrl)
    }

    @After
    fun tearDown() {
        val app = RuntimeEnvironment.getApplication()
        UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app)).cleanUser()
        server.stop()
    }

    @Test
    fun aPersonalUserPicksAMaterialAndAnAddressBookReceiverOnTheOrderForm() {
        val app = RuntimeEnvironment.getApplication()
        UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))
            .saveUser(logInOnBackend(server.baseUrl, "user", """{"mobile":"0812345678","password":"demo1234","login_verify_type":2}""", UserData::class.java))
        val main = startNext(launchFromLauncher()) as UserMainActivity
        main.tabViews[1].performClick()
        while (shadowOf(main).peekNextStartedActivity() != null) shadowOf(main).nextStartedActivity
        (main.deliverFragment as CDeliveryIndexFragment).binding.materialUrgentOrder.performClick()
        val order = startNext(main) as SupportActivity

        val list = order.topFragment as MaterialListFragment
        val catalogue = list.binding.materialRecycler as RecyclerView
        waitUntil { catalogue.adapter != null && catalogue.childCount > 0 }
        catalogue.getChildAt(0).findViewById<View>(R.id.materialCheck).performClick()
        list.binding.confirmBtn.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val form = order.topFragment as MaterialOrderFragment

        form.requireView().findViewById<View>(R.id.address_book).performClick()
        val choose = shadowOf(order).peekNextStartedActivity()
        val shell = startNext(order) as FragmentActivity
        val chooser = shell.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<ChooseReceiverFragment>().single()
        val rows = findRecycler(chooser.requireView())!!
        waitUntil { rows.childCount > 0 }
        rows.getChildAt(0).performClick()
        shadowOf(order).receiveResult(choose, shadowOf(shell).resultCode, shadowOf(shell).resultIntent)

        // the form shows the receiver chosen in the address book; submitting stops here: the backend's order/v3 wants
        // the receiver's phone verified by SMS (AddMaterialReceiverFragment), and no screen opens that page
        assertTrue(visibleTexts(form.requireView()).any { it.contains("Malee Receiver") })
    }

    private fun findRecycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecycler(view.getChildAt(it)) }
        else -> null
    }
}

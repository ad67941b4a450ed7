package com.velmebex.express.problematic

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.velmebex.common.activity.delivery.IssueOrderActivity
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.core.BaseURL
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import com.velmebex.express.user.api.common.UserData
import com.velmebex.widget.code.ImageCodeInputView
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.BackendServer
import java.time.Duration

/** The problem shipments job on the real application, against the backend replacement on a free port. */
@RunWith(RobolectricTestRunner::class)
class ProblemShipmentsTest {

    private lateinit var server: BackendServer.Handle
    private lateinit var users: UserCacheImpl

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        ExpressApplication.envName = "1"
        BaseURL.debugApiHost = server.baseUrl
        BaseURL.flash_get_way_debug_url = server.baseUrl + "/gw/"
        BaseURL.credit_pay_debug_url = server.baseUrl + "/"
        val app = RuntimeEnvironment.getApplication()
        // a phone always has one; the session headers send it
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4")
        users = UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))
        val session = server.store.openSession(server.store.users.first { it.get("id").asString == "20001" })
        users.saveUser(UserData("T20001", session, null, null))
    }

    @After
    fun tearDown() {
        users.cleanUser()
        server.stop()
        ExpressApplication.envName = "0"
    }

    private fun waitFor(what: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (what()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    private fun FragmentActivity.allFragments(): List<Fragment> {
        fun below(list: List<Fragment>): List<Fragment> = list + list.flatMap { below(it.childFragmentManager.fragments) }
        return below(supportFragmentManager.fragments)
    }

    private fun <T : FragmentActivity> open(activity: Class<T>, fragment: Class<*>, params: Bundle?): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), activity)
            .putExtra("fragment_class_name", fragment.canonicalName).putExtra("params", params)
        return Robolectric.buildActivity(activity, intent).setup().get()
    }

    /** Opens the problem tabs as the deliver menu's problem entry does (DeliveryMenuClickListener kind 5), then the pending problem's detail. */
    private fun openPendingProblem(): Pair<UserShellActivity, ProblematicParcelDetailFragment> {
        val tabs = open(IssueOrderActivity::class.java, ProblemTabsFragment::class.java, null)
        val pending = tabs.allFragments().filterIsInstance<ProblematicListFragment>().first { it.pageType == "USER_PENDING" }
        waitFor { pending.adapter.itemCount == 1 }

        pending.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val toDetail = shadowOf(tabs).nextStartedActivity
        assertEquals(UserShellActivity::class.java.name, toDetail.component!!.className)
        val detail = Robolectric.buildActivity(UserShellActivity::class.java, toDetail).setup().get()
        val screen = detail.allFragments().filterIsInstance<ProblematicParcelDetailFragment>().single()
        assertEquals(server.store.problems.single().get("pno").asString, screen.mPno)
        return detail to screen
    }

    @Test
    fun aPendingProblemOpensFromTheListAndDiscardingItHandlesItAndFlagsBothListsForRefresh() {
        val (detail, screen) = openPendingProblem()
        val problem = server.store.problems.single()

        screen.binding.drop.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { detail.isFinishing }
        assertEquals(2, problem.get("state").asInt)
        assertEquals("Dispose of the parcel", problem.get("negotiation_result_text").asString)
        assertTrue(ProblematicListFragment.needRefreshPending && ProblematicListFragment.needRefreshSolved)
    }

    @Test
    fun editingTheReceiverRefusesAShortPhoneThenSendsTheNewReceiverAndHandlesTheProblem() {
        val (detail, screen) = openPendingProblem()
        waitFor { screen.binding.refund.hasOnClickListeners() } // set once the parcel's details arrive
        screen.binding.refund.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = detail.allFragments().filterIsInstance<ProblematicInfoFragment>().single()
        edit.binding.nameInput.setText("Niran New")
        edit.binding.addressInput.setText("9 Nimman Rd")
        edit.binding.numberInput.setText("0899")
        edit.binding.confirm.performClick()
        assertEquals(detail.getString(R.string.phoneErorr), ShadowToast.getTextOfLatestToast())
        assertTrue(!detail.isFinishing)

        edit.binding.numberInput.setText("0899999999")
        edit.binding.confirm.performClick()
        waitFor { detail.isFinishing }
        val problem = server.store.problems.single()
        val parcel = server.store.parcels.first { it.get("pno").asString == problem.get("pno").asString }
        assertEquals(listOf("Niran New", "0899999999", "9 Nimman Rd"),
            listOf("dst_name", "dst_phone", "dst_detail_address").map { parcel.get(it).asString })
        assertEquals(2, problem.get("state").asInt)
    }

    @Test
    fun theSelfResolveEntryVerifiesThePhoneByImageCodeBeforeTheProblemTabsOpen() {
        // the deliver page's self-resolve entry (DeliveryIndexOnViewPrepared13)
        val activity = open(IssueOrderActivity::class.java, OrderVerificationFragment::class.java,
            Bundle().apply { putInt("Seller_Type", 2) })
        val view = activity.allFragments().filterIsInstance<OrderVerificationFragment>().single().requireView()
        val query = view.findViewById<android.view.View>(R.id.warrant_query)
        val codeInput = view.findViewById<ImageCodeInputView>(R.id.imageCodeInput)
        view.findViewById<EditText>(R.id.et_phone).setText("0823456789")
        assertTrue(!query.isEnabled)

        codeInput.mVerifyCodeRefreshView.performClick()
        waitFor { server.lastImageCode("0823456789") != null }
        codeInput.mCodeInputEditView.setText("wrong")
        query.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        codeInput.mCodeInputEditView.setText(server.lastImageCode("0823456789"))
        Thread.sleep(2100) // the query button ignores a second click within two seconds
        query.performClick()
        waitFor { activity.isFinishing }
        val toTabs = shadowOf(activity).nextStartedActivity
        assertEquals(ProblemTabsFragment::class.java.canonicalName, toTabs.getStringExtra("fragment_class_name"))
        assertEquals("0823456789", toTabs.getBundleExtra("params")!!.getString("phone"))
    }
}

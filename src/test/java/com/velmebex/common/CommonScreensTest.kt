package com.velmebex.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.velmebex.common.activity.home.CheckPriceActivity
import com.velmebex.common.estimate.StandardPriceFragment
import com.velmebex.common.invoice.EditInvoiceFragment
import com.velmebex.common.invoice.InvoiceTitleFragment
import com.velmebex.common.invoice.fh.FhInvoiceActivity
import com.velmebex.common.invoice.fh.FhInvoiceFragment
import com.velmebex.common.receipt.ElectronicDataFragment
import com.velmebex.common.receipt.ElectronicReceiptActivity
import com.velmebex.common.receipt.ElectronicReceiptFragment
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.core.BaseURL
import com.velmebex.express.invoice.data.model.InvoiceTitleDataItem
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.BackendServer

/** The common part's screens in the user shell, on the real application, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class CommonScreensTest {

    private lateinit var server: BackendServer.Handle
    private lateinit var users: UserCacheImpl
    private lateinit var user: JsonObject
    private val savedEnv = ExpressApplication.envName
    private val savedApiHost = BaseURL.debugApiHost
    private val savedGatewayHost = BaseURL.flash_get_way_debug_url

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        ExpressApplication.envName = "1"
        BaseURL.debugApiHost = server.baseUrl
        BaseURL.flash_get_way_debug_url = server.baseUrl + "/gw/"
        user = server.store.users.first { it.get("kind").asString == "C" }
        val app = RuntimeEnvironment.getApplication()
        // a phone has an ANDROID_ID, which the app sends as its device id
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        users = UserCacheImpl(KAUserDataServiceFileImpl(app), UserDataServiceFileImpl(app))
        users.saveUser(UserData("t1", server.store.openSession(user), null, null))
    }

    @After
    fun tearDown() {
        users.cleanUser()
        server.stop()
        ExpressApplication.envName = savedEnv
        BaseURL.debugApiHost = savedApiHost
        BaseURL.flash_get_way_debug_url = savedGatewayHost
    }

    private fun open(fragment: Class<*>, params: Bundle? = null): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserShellActivity::class.java)
            .putExtra("fragment_class_name", fragment.canonicalName)
        params?.let { intent.putExtra("params", it) }
        return Robolectric.buildActivity(UserShellActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until [done] holds (the backend answers on OkHttp's threads). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun aScannedPcLoginCodeIsAuthorisedForTheSignedInUserAndTheScreenCloses() {
        // the scheme "auth" opens this screen with the code's token under "url"
        val activity = open(AuthByBarcodeFragment::class.java, Bundle().apply { putString("url", "QR-77") })
        activity.findViewById<android.view.View>(R.id.authUser).performClick()
        idleUntil { activity.isFinishing }
        assertEquals(user.get("id").asString, server.store.config.getAsJsonObject("qrcodes").get("QR-77").asString)
    }

    @Test
    fun theSavedInvoiceTitlesAreListedANewOneOpensTheEditorAndAPickedOneGoesBackToTheForm() {
        server.store.invoiceTitles.add(JsonObject().apply {
            addProperty("id", "IT9"); addProperty("owner", user.get("id").asString); addProperty("name", "Acme Co")
            addProperty("invoice_title_type", 2); addProperty("invoice_title_text", "Company")
            addProperty("company_tax_no", "0105551234567"); addProperty("default_title", true)
        })
        val activity = open(InvoiceTitleFragment::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.invoiceTitleRecycleView)
        idleUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        activity.findViewById<android.view.View>(R.id.new_invoice_title).performClick()
        assertEquals(EditInvoiceFragment::class.java.canonicalName,
            shadowOf(activity).nextStartedActivity.getStringExtra("fragment_class_name"))
        list.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
        val picked = shadowOf(activity).resultIntent.getSerializableExtra("invoiceTitleData") as InvoiceTitleDataItem
        assertEquals("IT9", picked.id)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun theReceiptAndHomeInvoiceScreensHoldTheirHiltPagesAndTheReceiptFilterShowsTheDatePage() {
        // both are SupportActivity screens whose pages are Hilt fragments (receipt list, home invoices)
        val receipts = Robolectric.buildActivity(ElectronicReceiptActivity::class.java).setup().get()
        val list = receipts.supportFragmentManager.fragments.filterIsInstance<ElectronicReceiptFragment>().single()
        val dates = receipts.supportFragmentManager.fragments.filterIsInstance<ElectronicDataFragment>().single()
        assertTrue(list.isVisible && !dates.isVisible)
        list.binding.titleBar.imageRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dates.isVisible && !list.isVisible)
        val invoices = Robolectric.buildActivity(FhInvoiceActivity::class.java).setup().get()
        assertTrue(invoices.supportFragmentManager.fragments.filterIsInstance<FhInvoiceFragment>().single().isVisible)
    }

    @Test
    fun thePriceEstimateAsksForTheSenderThenTheReceiverThenTheWeightBeforeItPrices() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckPriceActivity::class.java)
            .putExtra("fragment_class_name", StandardPriceFragment::class.java.canonicalName)
        val activity = Robolectric.buildActivity(CheckPriceActivity::class.java, intent).setup().get()
        val price = activity.supportFragmentManager.fragments.filterIsInstance<StandardPriceFragment>().single()
        fun submit(): String {
            price.binding.confirmSubmit.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals(activity.getString(R.string.hintChooseSenderAddress), submit())
        val address = AddressTableItem("Thailand", "TH", "Bangkok", "TH01", "Bang Rak", "TH0101", "Si Lom", "TH010101", "10500")
        price.onActivityResult(529, Activity.RESULT_OK, Intent().putExtra("address_item_key", address))
        assertEquals(activity.getString(R.string.hintChooseReceiverAddress), submit())
        price.onActivityResult(530, Activity.RESULT_OK, Intent().putExtra("address_item_key", address))
        assertTrue(submit().startsWith(activity.getString(R.string.hintInputWeight)))
    }
}

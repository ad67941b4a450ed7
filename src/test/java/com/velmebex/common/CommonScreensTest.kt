/*
 * Drives the common screens in Robolectric against an AppOnBackend whose in-memory store the tests
 * seed and then read back. The screens are PC login by QR code, the saved invoice titles, the
 * receipt and home invoice hosts, the price estimate's checks and quotes, and a parcel size page
 * with no fruit-box category. Each test opens its screen with openInShell or
 * Robolectric.buildActivity and clicks views. It then idles the main looper or polls with
 * waitUntil until asynchronous work lands, and checks views, toasts, started intents or the store.
 * Each test closes the backend afterwards.
 */
package com.velmebex.common

import android.app.Activity
import android.content.Intent
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.openInShell
import com.beldalio.express.launcher.waitUntil
import android.os.Bundle
import android.os.Looper
import android.view.View
import java.time.Duration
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
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.invoice.data.model.InvoiceTitleDataItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The common part's screens in the user shell, on the real application, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class CommonScreensTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own backend and store.
     */
    private val backend = AppOnBackend()
    /**
     * This is the seeded user whose id the QR test expects the backend to record and whom the
     * invoice title is given to.
     */
    private val user = backend.server.store.users.first { it.get("id").asString == "20001" }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aScannedPcLoginCodeIsAuthorisedForTheSignedInUserAndTheScreenCloses() {
        // the scheme "auth" opens this screen with the code's token under "url"
        val activity = openInShell(UserShellActivity::class.java, AuthByBarcodeFragment::class.java, Bundle().apply { putString("url", "QR-77") })
        // The authorisation finishes the activity asynchronously, so the next line polls for it.
        activity.findViewById<android.view.View>(R.id.authUser).performClick()
        waitUntil { activity.isFinishing }
        // The backend records the authorisation in its config under "qrcodes", keyed by the
        // scanned token and holding the user's id.
        assertEquals(user.get("id").asString, backend.server.store.config.getAsJsonObject("qrcodes").get("QR-77").asString)
    }

    @Test
    fun theSavedInvoiceTitlesAreListedANewOneOpensTheEditorAndAPickedOneGoesBackToTheForm() {
        // Seeds one saved title owned by the user, so the list should show exactly one row.
        backend.server.store.invoiceTitles.add(JsonObject().apply {
            addProperty("id", "IT9"); addProperty("owner", user.get("id").asString); addProperty("name", "Acme Co")
            addProperty("invoice_title_type", 2); addProperty("invoice_title_text", "Company")
            addProperty("company_tax_no", "0105551234567"); addProperty("default_title", true)
        })
        val activity = openInShell(UserShellActivity::class.java, InvoiceTitleFragment::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.invoiceTitleRecycleView)
        // The test waits for both the adapter count and the laid-out child, because the row loads
        // asynchronously and the click below needs child 0 to exist.
        waitUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        activity.findViewById<android.view.View>(R.id.new_invoice_title).performClick()
        // The new-title button does not swap fragments in place. It starts another shell activity
        // that names EditInvoiceFragment in its "fragment_class_name" extra.
        assertEquals(EditInvoiceFragment::class.java.canonicalName,
            shadowOf(activity).nextStartedActivity.getStringExtra("fragment_class_name"))
        // Tapping a row returns it to the caller: the activity finishes with RESULT_OK and carries
        // the row as an InvoiceTitleDataItem under "invoiceTitleData".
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
        // single() also asserts that exactly one fragment of each type is attached to the host.
        val list = receipts.supportFragmentManager.fragments.filterIsInstance<ElectronicReceiptFragment>().single()
        val dates = receipts.supportFragmentManager.fragments.filterIsInstance<ElectronicDataFragment>().single()
        assertTrue(list.isVisible && !dates.isVisible)
        // The title bar's right image switches the host to the date page.
        list.binding.titleBar.imageRight.performClick()
        // Idling runs the pending fragment transaction before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dates.isVisible && !list.isVisible)
        // A second host, built in the same test: its only FhInvoiceFragment must be visible right
        // after setup.
        val invoices = Robolectric.buildActivity(FhInvoiceActivity::class.java).setup().get()
        assertTrue(invoices.supportFragmentManager.fragments.filterIsInstance<FhInvoiceFragment>().single().isVisible)
    }

    @Test
    fun thePriceEstimateAsksForTheSenderThenTheReceiverThenTheWeightBeforeItPricesForEitherPayer() {
        val activity = openInShell(CheckPriceActivity::class.java, StandardPriceFragment::class.java)
        val price = activity.supportFragmentManager.fragments.filterIsInstance<StandardPriceFragment>().single()
        // the user picks who pays, which asks for the price (the Get price button stays hidden while the payers show)
        fun pick(payer: View) {
            // Each pick advances the main looper's clock by one second before the click, so
            // consecutive clicks are spread out in time. It then idles to run whatever the click
            // posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            payer.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Tapping a payer runs the form's checks, and the latest toast carries the first failed
        // check's message.
        fun submit(): String {
            pick(price.binding.paymentConsignment)
            return ShadowToast.getTextOfLatestToast()
        }
        // With nothing filled in, the first complaint is the missing sender address.
        assertEquals(activity.getString(R.string.hintChooseSenderAddress), submit())
        val address = AddressTableItem("Thailand", "TH", "Bangkok", "TH01", "Bang Rak", "TH0101", "Si Lom", "TH010101", "10500")
        // Request code 529 fills the sender and 530 the receiver, as the changing messages show.
        // Both get the same Bangkok address.
        price.onActivityResult(529, Activity.RESULT_OK, Intent().putExtra("address_item_key", address))
        assertEquals(activity.getString(R.string.hintChooseReceiverAddress), submit())
        price.onActivityResult(530, Activity.RESULT_OK, Intent().putExtra("address_item_key", address))
        // Only the start of the toast is compared with the weight hint.
        assertTrue(submit().startsWith(activity.getString(R.string.hintInputWeight)))
        // the backend's quote, Bangkok to Bangkok: 30 THB and 10 THB a kg past the first, bulky 200 THB more
        for ((kg, payer, prices) in listOf(Triple("2.5", price.binding.paymentConsignment, "50.00" to "250.00"), Triple("12", price.binding.paymentArrival, "140.00" to "340.00"),
                Triple("2.5", price.binding.paymentArrival, "50.00" to "250.00"), Triple("12", price.binding.paymentConsignment, "140.00" to "340.00"))) {
            // 2.5 kg is priced as 3 kg: 30 + 2 × 10 = 50.00, and bulky adds 200 for 250.00. 12 kg
            // gives 30 + 11 × 10 = 140.00 and 340.00. Both payers get the same figures.
            price.binding.inputWeight.setText(kg)
            pick(payer)
            // Both rates are polled as "฿ " followed by the amount, because the quote arrives from
            // the backend asynchronously.
            waitUntil { listOf(price.binding.tvStandardRate.text, price.binding.tvBulkyRate.text).map { it.toString() } == listOf("฿ ${prices.first}", "฿ ${prices.second}") }
        }
        // a length beyond the Int range is over the length limit
        price.binding.lengthInput.setText("99999999999")
        // Width and height are valid, so the length is the only dimension the check can reject.
        price.binding.widthInput.setText("10")
        price.binding.heightInput.setText("10")
        assertTrue(submit().startsWith(activity.getString(R.string.lengthOutLimit)))
    }

    @Test
    fun aFruitParcelsSizePageWhoseCategoriesHoldNoFruitBoxShowsAnEmptyGridAndStillAsksForAType() {
        // goods, documents and other, but not the fruit box (11) that the size page keeps
        backend.keepConfigPackage("""{"article_category":[1,2,99],"i18n":{"en":{"article_category.1":"Goods","article_category.2":"Documents","article_category.99":"Other"}}}""")
        // the place-order form opens this page for a fruit parcel
        val activity = openInShell(UserShellActivity::class.java, ParcelSizeFragment::class.java, Bundle())
        // The size page is looked up among the host's attached fragments; single() asserts there
        // is exactly one.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ParcelSizeFragment>().single()
        shadowOf(Looper.getMainLooper()).idle()
        // None of the configured categories (1, 2, 99) is the fruit box, so the type adapter has
        // no items.
        assertTrue(page.typeAdapter.items.isEmpty())
        // the grid's one empty cell
        page.binding.typeView.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming without a type shows a toast with a custom view, whose tv_message holds the
        // "choose a type" string.
        page.binding.confirmBtn.performClick()
        assertEquals(activity.getString(R.string.please_choose_article_type),
            ShadowToast.getLatestToast().view!!.findViewById<android.widget.TextView>(R.id.tv_message).text.toString())
        // The page stays open after the refusal.
        assertTrue(!activity.isFinishing)
    }
}

package com.velmebex.common.invoice

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.openInShell
import com.beldalio.express.launcher.waitUntil
import com.velmebex.common.invoice.view.InvoiceView
import com.velmebex.express.R
import com.velmebex.express.address.pickFirstZone
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.widget.titlebar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldalio.express.launcher.startNext
import com.velmebex.common.invoice.fh.FhInvoiceActivity
import com.velmebex.common.invoice.fh.FhInvoiceDateFragment
import com.velmebex.creditpay.hosted
import com.velmebex.creditpay.rowAt
import org.robolectric.Robolectric
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.s

/** Adding an invoice title, as the title list's new-title button opens the editor; applying for an invoice over paid pickups. */
@RunWith(RobolectricTestRunner::class)
class InvoiceTitleJobTest {

    @Test
    fun aCompanyTitleWithAZoneFromTheAddressLibraryIsAddedOnTheBackend() = AppOnBackend().use { backend ->
        val editor = openInShell(UserShellActivity::class.java, EditInvoiceFragment::class.java)
        val zone = fillACompanyTitle(editor)

        editor.findViewById<TitleBar>(R.id.edit_invoice_title).tvRight.performClick()
        waitUntil { editor.isFinishing }
        val title = backend.server.store.invoiceTitles.single { it.s("name") == "Siam Trading Co" }
        assertEquals(listOf("1", "0105551234567", zone.district_code, "Company"),
            listOf(title.s("invoice_title_type"), title.s("company_tax_no"), title.s("district_code"), title.s("invoice_title_text")))
    }

    @Test
    fun aCompanyZoneBlankedBySwitchingTheTitleTypeAndBackIsAskedForAgain() = AppOnBackend().use { backend ->
        val editor = openInShell(UserShellActivity::class.java, EditInvoiceFragment::class.java)
        fillACompanyTitle(editor)
        // a person, then a company again: the company's zone shows blank
        val type = editor.findViewById<InvoiceView>(R.id.invoice_type_edit)
        type.setCheck(2)
        type.setCheck(1)

        editor.findViewById<TitleBar>(R.id.edit_invoice_title).tvRight.performClick()
        assertEquals(editor.getString(R.string.please_fill_in_the_address), ShadowToast.getTextOfLatestToast())
        assertFalse(editor.isFinishing)
        assertTrue(backend.server.store.invoiceTitles.none { it.s("name") == "Siam Trading Co" })
    }

    /** Siam Trading Co with its tax number, phone, email, street and the address library's first zone, which it returns. */
    private fun fillACompanyTitle(editor: Activity) = run {
        fun field(id: Int) = editor.findViewById<InvoiceView>(id).mEdit
        // a new title is a company one unless switched
        field(R.id.company_name_edit).setText("Siam Trading Co")
        field(R.id.company_tax_no_edit).setText("0105551234567")
        field(R.id.company_phone_edit).setText("021234567")
        field(R.id.company_email_edit).setText("billing@siamtrading.co.th")
        editor.findViewById<EditText>(R.id.company_detail_address_edit).setText("1 Silom Rd")
        editor.findViewById<View>(R.id.company_address_selector_edit).performClick()
        pickFirstZone(editor)
    }

    @Test
    fun aPersonalInvoiceIsAppliedForOverThePaidPickupWhoseParcelsShowTheirReceiversAddress() = AppOnBackend().use { backend ->
        val invoices = Robolectric.buildActivity(InvoiceActivity::class.java).setup().get()
        val rows = invoices.findViewById<RecyclerView>(R.id.recyclerRecordView)
        waitUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        // the seed's picked-up order: its parcel goes to 45 Ratchadamnoen Rd
        val pickup = rows.rowAt(0)
        val parcel = pickup.findViewById<RecyclerView>(R.id._recycler).rowAt(0)
        assertTrue(parcel.findViewById<TextView>(R.id._receiver_address).text.startsWith("Recipient's address:45 Ratchadamnoen Rd, "))
        pickup.findViewById<View>(R.id.item_check).performClick()
        invoices.findViewById<View>(R.id.next).performClick()

        val applying = startNext(invoices)
        val form = applying.hosted<InvoiceApplyFragment>().binding
        form.invoiceType.setCheck(2) // a person (1 a company)
        assertEquals(View.GONE, form.companyGroup.visibility) // the company rows give way to the personal ones
        form.personalName.mEdit.setText("Somchai Demo")
        form.personAddressSelector.performClick()
        pickFirstZone(applying)
        form.personDetailAddress.setText("12 Na Phra Lan Rd")
        form.personalIdentityNo.mEdit.setText("3100600445512")
        form.personalPhone.mEdit.setText("0812345678")
        // a mistake first: the e-mail lacks its domain
        form.personalEmail.mEdit.setText("somchai@")
        form.next.performClick()
        assertEquals(applying.getString(R.string.email_format_wrong), ShadowToast.getTextOfLatestToast())
        Thread.sleep(600) // the button drops a second tap within 600 ms
        form.personalEmail.mEdit.setText("somchai@example.com")
        form.next.performClick()
        // the confirmation shows what is sent; confirming applies
        shadowOf(Looper.getMainLooper()).idle()
        ((applying as FragmentActivity).supportFragmentManager.findFragmentByTag("dialog_fragment") as InvoiceConfirmDialog).dialog!!.findViewById<View>(R.id.next).performClick()
        waitUntil { backend.server.store.invoices.isNotEmpty() }
        val invoice = backend.server.store.invoices.single()
        assertEquals(listOf("2", "Somchai Demo", "somchai@example.com"), listOf(invoice.s("invoice_type"), invoice.s("personal_name"), invoice.s("email")))
    }

    @Test
    fun theFranchiseeInvoicesListThePaidPickup() = AppOnBackend().use {
        val invoices = Robolectric.buildActivity(FhInvoiceActivity::class.java).setup().get()
        val rows = invoices.findViewById<RecyclerView>(R.id.recyclerRecordView)
        waitUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        // one row for each of the user's picked-up (paid) pickups
        assertEquals(it.server.store.tickets.count { t -> t.s("owner") == "20001" && t.get("state").asInt == 2 }, rows.adapter!!.itemCount)
        assertTrue(rows.rowAt(0).findViewById<RecyclerView>(R.id._recycler).rowAt(0).findViewById<TextView>(R.id._receiver_address).text.contains("45 Ratchadamnoen Rd"))
        // the date filter opens the pickup dates, whose Confirm waits for a picked day
        invoices.findViewById<View>(R.id.date_filter).performClick()
        assertFalse(invoices.hosted<FhInvoiceDateFragment>().binding.confirmButton.isEnabled)
    }

    @Test
    fun theFranchiseeInvoicesDateFilterStillOpensThePickupDatesOnceTheScreenIsRecreated() = AppOnBackend().use {
        val screen = Robolectric.buildActivity(FhInvoiceActivity::class.java).setup()
        // turning the phone builds the screen again from its saved state
        screen.recreate()
        val invoices = screen.get()
        invoices.findViewById<View>(R.id.date_filter).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(invoices.hosted<FhInvoiceDateFragment>().isHidden)
    }
}

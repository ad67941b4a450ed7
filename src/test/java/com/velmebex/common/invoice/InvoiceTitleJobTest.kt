package com.velmebex.common.invoice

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.s

/** Adding an invoice title, as the title list's new-title button opens the editor. */
@RunWith(RobolectricTestRunner::class)
class InvoiceTitleJobTest {

    @Test
    fun aCompanyTitleWithAZoneFromTheAddressLibraryIsAddedOnTheBackend() = AppOnBackend().use { backend ->
        val editor = openInShell(UserShellActivity::class.java, EditInvoiceFragment::class.java)
        fun field(id: Int) = editor.findViewById<InvoiceView>(id).mEdit
        // a new title is a company one unless switched
        field(R.id.company_name_edit).setText("Siam Trading Co")
        field(R.id.company_tax_no_edit).setText("0105551234567")
        field(R.id.company_phone_edit).setText("021234567")
        field(R.id.company_email_edit).setText("billing@siamtrading.co.th")
        editor.findViewById<EditText>(R.id.company_detail_address_edit).setText("1 Silom Rd")
        editor.findViewById<View>(R.id.company_address_selector_edit).performClick()
        val zone = pickFirstZone(editor)

        editor.findViewById<TitleBar>(R.id.edit_invoice_title).tvRight.performClick()
        waitUntil { editor.isFinishing }
        val title = backend.server.store.invoiceTitles.single { it.s("name") == "Siam Trading Co" }
        assertEquals(listOf("1", "0105551234567", zone.district_code, "Company"),
            listOf(title.s("invoice_title_type"), title.s("company_tax_no"), title.s("district_code"), title.s("invoice_title_text")))
    }
}

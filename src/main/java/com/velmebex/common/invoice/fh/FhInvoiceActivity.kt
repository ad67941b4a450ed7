/*
 * Hosts the home invoice list and its date picker as two root pages in one container, showing one
 * page and hiding the other. onCreate reuses pages the fragment manager restored, or loads new
 * ones. It then wires the list's pendingAction to open the picker and the picker's mBlock to pass
 * the chosen range back to the list. The base context and configuration both carry the app locale.
 */
package com.velmebex.common.invoice.fh

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import com.velmebex.express.R

import dagger.hilt.android.AndroidEntryPoint

import app.locale.LocaleHelper
import com.velmebex.common.HiltSupportActivity

@AndroidEntryPoint
class FhInvoiceActivity : HiltSupportActivity() {

    private var invoiceFragment = FhInvoiceFragment()
    private var dateFragment = FhInvoiceDateFragment()

    /**
     * The base context is wrapped before super so that resources resolve in the app locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val context = LocaleHelper.createLocalizedContext(newBase, LocaleHelper.getAppLocale())
        super.attachBaseContext(context)
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val restoredInvoice = supportFragmentManager.fragments.filterIsInstance<FhInvoiceFragment>().firstOrNull()
        val restoredDate = supportFragmentManager.fragments.filterIsInstance<FhInvoiceDateFragment>().firstOrNull()
        // After recreation the manager already holds both pages, so the restored instances replace
        // the new ones made by the field initialisers instead of being loaded again.
        if (restoredInvoice != null && restoredDate != null) {
            invoiceFragment = restoredInvoice
            dateFragment = restoredDate
        } else {
            val pages = arrayOf(invoiceFragment, dateFragment)
            loadMultipleRootFragment(R.id.pageContainer, 0, *pages)
        }
        // The callbacks are assigned on every onCreate, restored or not, because restored fragment
        // instances start with fresh fields.
        invoiceFragment.pendingAction = { showFragmentAt(1) }
        dateFragment.mBlock = { start, end -> invoiceFragment.setDateRange(start, end) }
    }

    /**
     * Index 0 is the list and 1 is the date picker; any other value does nothing.
     */
    fun showFragmentAt(index: Int) {
        when (index) {
            0 -> showHideFragment(invoiceFragment)
            1 -> showHideFragment(dateFragment)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The app locale is put on the new configuration before super handles it.
        newConfig.setLocale(LocaleHelper.getAppLocale())
        super.onConfigurationChanged(newConfig)
        LocaleHelper.createLocalizedContext(this, LocaleHelper.getAppLocale())
    }
}

/*
 * Hosts two fragments in one container, the receipt list first and the date-range fragment second,
 * and links them through callbacks. The receipt fragment's onSwitchTab shows the range fragment,
 * and the range fragment's date callback writes the chosen dates into the receipt fragment and
 * restarts its refresh. The app locale is applied both when the base context is attached and on
 * every configuration change.
 */
package com.velmebex.common.receipt

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import app.locale.LocaleHelper
import com.velmebex.express.R
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.common.HiltSupportActivity

@AndroidEntryPoint
class ElectronicReceiptActivity : HiltSupportActivity() {

    /**
     * Both fragments are built once per activity instance, and showFragment toggles these same
     * objects.
     */
    private val receiptFragment = ElectronicReceiptFragment()
    private val invoiceFragment = ElectronicDataFragment()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.createLocalizedContext(newBase, LocaleHelper.getAppLocale()))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The app locale is written into the incoming configuration before super runs, so the
        // system locale does not replace it.
        newConfig.setLocale(LocaleHelper.getAppLocale())
        super.onConfigurationChanged(newConfig)
        LocaleHelper.createLocalizedContext(this, LocaleHelper.getAppLocale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_electronic_receipt)

        // Assigning this one flag replaces any other system UI visibility flags on the decor view.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        loadMultipleRootFragment(R.id.pageContainer, 0, receiptFragment, invoiceFragment)

        receiptFragment.onSwitchTab = {
            showFragment(1)
        }

        // The dates are assigned before rlRefresh.beginRefreshing() is called, so that call sees the newly
        // chosen range.
        invoiceFragment.setDataClick { startDate, endDate ->
            receiptFragment.startDate = startDate
            receiptFragment.endDate = endDate
            receiptFragment.binding.rlRefresh.beginRefreshing()
        }
    }

    /**
     * Only positions 0 and 1 are handled, and any other value changes nothing.
     */
    fun showFragment(position: Int) {
        when (position) {
            0 -> showHideFragment(receiptFragment)
            1 -> showHideFragment(invoiceFragment)
        }
    }
}

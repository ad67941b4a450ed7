package com.velmebex.common.invoice

import callbacks.ViewDispatcher
import com.velmebex.express.R
import com.velmebex.widget.tabview.TabView

internal class EditInvoiceFragmentOnViewPrepared9(
    private val fragment: EditInvoiceFragment
) : (TabView) -> Unit {

    /**
     * Offers the country choices in the listed order. Reordering them changes which entry each
     * wheel position shows.
     */
    override fun invoke(it: TabView) {
        val countryItems = arrayListOf(
            fragment.getString(R.string.country_my),
            fragment.getString(R.string.country_other)
        )
        WheelSelectDialog(
            countryItems,
            EditInvoiceFragment.getHostActivity(fragment),
            ViewDispatcher(fragment, 11)
        ).show()
    }
}
